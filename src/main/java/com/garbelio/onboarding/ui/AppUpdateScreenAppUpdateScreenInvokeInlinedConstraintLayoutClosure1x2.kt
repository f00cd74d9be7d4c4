package com.garbelio.onboarding.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.fuse.components.FuseButton
import com.garbelio.fuse.components.drawFuseButton
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.color212121
import com.garbelio.onboarding.R
import com.garbelio.onboarding.viewmodel.IOnAppUpdate
import kotlin.jvm.internal.Lambda

class AppUpdateScreenAppUpdateScreenInvokeInlinedConstraintLayoutClosure1x2(private val scope: ConstraintLayoutScope, private val flags: Int, private val onLayoutChanged: () -> Unit, private val viewModel: IOnAppUpdate, private val updateType: UpdateType) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {


    override fun invoke(composer: Composer, i: Int) {
        val composer2 = composer
        // Compose the content unless the recomposition can be skipped
        if (i and 11 != 2 || !composer2.k()) {
            val hashCodeBeforeLayout = this.scope.b()


            this.scope.c()

            composer2.W(-1110168908)

            val constrainedRefs =
                this.scope.f()

            val banner = constrainedRefs.a()

            val header = constrainedRefs.d()

            val message = constrainedRefs.e()

            val primaryCTA = constrainedRefs.f()

            val secondaryCTA = constrainedRefs.g()


            val bannerId =
                if (viewModel.getUpdateMessage(updateType)?.type == UpdateType.OS) R.drawable.os_update_banner else com.garbelio.fuse.R.drawable.update_banner
            val imageModifier =
                if (viewModel.getUpdateMessage(updateType)?.type == UpdateType.OS) SizeKt.t(
                    Modifier,
                    Dp.s(
                        113
                    )
                ) else SizeKt.t(Modifier, Dp.s(80))
            composer2.W(-728532849)
            var bannerConstraints = composer2.D()


            if (bannerConstraints == Composer.a.a()) {
                val newBannerConstraints = ConstrainBanner
                composer2.t(newBannerConstraints)
                bannerConstraints = newBannerConstraints
            }
            composer2.R()



            ImageKt.a(
                PainterResources_androidKt.c(bannerId, composer2, 0),
                null,
                this.scope.d(imageModifier, banner, bannerConstraints as Function1<ConstrainScope, Unit>),
                Alignment.a.e(),
                null,
                0.0f,
                null,
                composer2,
                3120,
                112
            )

            var headerText = viewModel.getUpdateMessage(updateType)?.header
            composer2.W(-728517952)
            if (headerText == null) {
                when (updateType) {
                    UpdateType.OS -> {
                        composer2.W(-728514734)
                        headerText = StringResources_androidKt.b(R.string.app_update_os_header, composer2, 0)
                        composer2.R()
                    }
                    UpdateType.Optional -> {
                        composer2.W(-728511848)
                        headerText = StringResources_androidKt.b(R.string.app_update_optional_header, composer2, 0)
                        composer2.R()
                    }
                    else -> {
                        composer2.W(-728509259)
                        headerText = StringResources_androidKt.b(R.string.app_update_header, composer2, 0)
                        composer2.R()
                    }
                }
            }
            composer2.R()

            composer2.W(-728504373)
            val headerConstraintsInvalid = composer2.a(banner)
            var headerConstraints = composer2.D()

            if (headerConstraintsInvalid || headerConstraints == Composer.a.a()) {
                val newHeaderConstraints = AppUpdateScreenAppUpdateScreenClosure1x1x2x1(banner)
                composer2.t(newHeaderConstraints)
                headerConstraints = newHeaderConstraints
            }
            composer2.R()


            FuseText(
                this.scope.d(
                    Modifier,
                    header,
                    headerConstraints as Function1<ConstrainScope, Unit>
                ),
                textString = headerText,
                textColor = color212121,
                fontSize = TextUnitKt.h(24),
                fontWeight = FontWeight.b.b(),
                textAlignment = TextAlign.b.a(),
                composableScope = composer2,
                fuseTextComposeRecompositionFlags = 1597440,
                fuseTextGeneralRecompositionFlag = 0,
                textSpan = 1047458
            )

            var messageText = viewModel.getUpdateMessage(updateType)?.message
            composer2.W(-728488364)
            if (messageText == null) {
                when (updateType) {
                    UpdateType.OS -> {
                        composer2.W(-728485229)
                        messageText = StringResources_androidKt.b(R.string.app_update_os_message, composer2, 0)
                        composer2.R()
                    }
                    UpdateType.Optional -> {
                        composer2.W(-728482439)
                        messageText = StringResources_androidKt.b(R.string.app_update_optional_message, composer2, 0)
                        composer2.R()
                    }
                    else -> {
                        composer2.W(-728479946)
                        messageText = StringResources_androidKt.b(R.string.app_update_message, composer2, 0)
                        composer2.R()
                    }
                }
            }
            composer2.R()


            composer2.W(-728474433)
            val messageConstraintsInvalid = composer2.a(header)
            var messageConstraints = composer2.D()


            if (messageConstraintsInvalid || messageConstraints == Composer.a.a()) {
                val newMessageConstraints = AppUpdateScreenAppUpdateScreenClosure1x1x3x1(header)
                composer2.t(newMessageConstraints)
                messageConstraints = newMessageConstraints
            }

            composer2.R()


            FuseText(
                this.scope.d(Modifier, message, messageConstraints as Function1<ConstrainScope, Unit>),
                textString = messageText,
                textColor = color212121,
                fontSize = TextUnitKt.h(16),
                textAlignment = TextAlign.b.a(),
                composableScope = composer2,
                fuseTextComposeRecompositionFlags = 24576,
                fuseTextGeneralRecompositionFlag = 0,
                textSpan = 1047522
            )


            var primaryCTAText = viewModel.getUpdateMessage(updateType)?.primaryCTALabel
            composer2.W(-728458925)
            if (primaryCTAText == null) {
                when (updateType) {
                    UpdateType.OS -> {
                        composer2.W(-728455536)
                        primaryCTAText = StringResources_androidKt.b(R.string.app_update_os_primary_cta, composer2, 0)
                        composer2.R()
                    }
                    UpdateType.Optional -> {
                        composer2.W(-728452842)
                        primaryCTAText = StringResources_androidKt.b(R.string.app_update_optional_primary_cta, composer2, 0)
                        composer2.R()
                    }
                    else -> {
                        composer2.W(-728450445)
                        primaryCTAText = StringResources_androidKt.b(R.string.app_update_primary_cta, composer2, 0)
                        composer2.R()
                    }
                }
            }
            composer2.R()

            composer2.W(-728444760)
            val primaryConstraintsInvalid = composer2.a(secondaryCTA)
            var primaryConstraints = composer2.D()


            if (primaryConstraintsInvalid || primaryConstraints == Composer.a.a()) {
                val newPrimaryConstraints = AppUpdateScreenAppUpdateScreenClosure1x1x4x1(secondaryCTA)
                composer2.t(newPrimaryConstraints)
                primaryConstraints = newPrimaryConstraints
            }
            composer2.R()

            val primaryModifier = this.scope.d(Modifier, primaryCTA, primaryConstraints as Function1<ConstrainScope, Unit>)

            composer2.W(-728435751)
            val primaryClickInvalid = composer2.F(viewModel) or composer2.a(updateType)
            var primaryClick = composer2.D()

            if (primaryClickInvalid || primaryClick == Composer.a.a()) {
                val newPrimaryClick = AppUpdateScreenAppUpdateScreenClosure1x1x5x1(viewModel, updateType)
                composer2.t(newPrimaryClick)
                primaryClick = newPrimaryClick
            }
            composer2.R()


            drawFuseButton(
                primaryModifier,
                primaryClick as Function0<Unit>,
                primaryCTAText,
                FuseButton.PRIMARY,
                null,
                false,
                false,
                false,
                0L,
                1,
                null,
                null,
                composer2,
                805309440,
                0,
                3568
            )


            var secondaryCTALabel = viewModel.getUpdateMessage(updateType)?.secondaryCTALabel
            composer2.W(-728427077)
            if (secondaryCTALabel == null) {
                when (updateType) {
                    UpdateType.OS -> {
                        composer2.W(-728423630)
                        secondaryCTALabel = StringResources_androidKt.b(R.string.app_update_os_secondary_cta, composer2, 0)
                        composer2.R()
                    }
                    UpdateType.Optional -> {
                        composer2.W(-728420872)
                        secondaryCTALabel = StringResources_androidKt.b(R.string.app_update_optional_secondary_cta, composer2, 0)
                        composer2.R()
                    }
                    else -> {
                        composer2.W(-728418411)
                        secondaryCTALabel = StringResources_androidKt.b(R.string.app_update_secondary_cta, composer2, 0)
                        composer2.R()
                    }
                }
            }
            composer2.R()


            composer2.W(-728412605)
            var secondaryConstraints = composer2.D()


            if (secondaryConstraints == Composer.a.a()) {
                val newSecondaryConstraints = ConstrainSixthItem
                composer2.t(newSecondaryConstraints)
                secondaryConstraints = newSecondaryConstraints
            }

            composer2.R()

            val secondaryModifier = this.scope.d(
                Modifier,
                secondaryCTA,
                secondaryConstraints as Function1<ConstrainScope, Unit>
            )

            composer2.W(-728403749)
            val secondaryClickInvalid = composer2.F(viewModel) or composer2.a(updateType)
            var secondaryClick = composer2.D()

            if (secondaryClickInvalid || secondaryClick == Composer.a.a()) {
                val newSecondaryClick = AppUpdateScreenAppUpdateScreenClosure1x1x7x1(viewModel, updateType)
                composer2.t(newSecondaryClick)
                secondaryClick = newSecondaryClick
            }
            composer2.R()


            drawFuseButton(
                secondaryModifier,
                secondaryClick as Function0<Unit>,
                secondaryCTALabel,
                FuseButton.SECONDARY,
                null,
                false,
                false,
                false,
                0L,
                0,
                null,
                null,
                composer2,
                3072,
                0,
                4080
            )

            composer2.R()

            // Request a new layout pass when the constraints changed during composition
            if (this.scope.b() != hashCodeBeforeLayout) {
                this.onLayoutChanged()
            }
        } else {
            composer2.N()
        }
    }

}
