/*
 * Shows a full-screen error whose image, title, message and button label come from a chosen error
 * configuration. Callers pass arguments made by createBundle, and onViewCreated reads the
 * Throwable back from them. It picks the network error when offline, the ServiceException's own
 * response when online, and the generic error otherwise, then fills the views. The button asks the
 * hosting INavigator activity to remove this fragment and tells the primary navigation fragment,
 * if it implements IFragmentControls, to refresh its content.
 */
package com.garbelio.cui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garbelio.chat.R
import com.garbelio.cui.fragment.IFragmentControls
import com.garbelio.domain.ServiceException
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import javax.inject.Inject

class ErrorFragment : Fragment() {

    /**
     * Both fields must be injected before onViewCreated runs, because reading an unset lateinit
     * property throws.
     */
    @Inject lateinit var localConfig: ILocalConfiguration
    @Inject lateinit var network: INetworkUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cui_error_fragment, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        view.visibility = View.VISIBLE

        // Read the error and tracking info from the arguments
        arguments?.run {
            // A missing or non-Throwable argument gives null, which leads to genericError when the
            // network is reachable.
            val error = getSerializable(ERROR_ARG) as? Throwable
            val tracking = getString(TRACKING_ARG, "")
            val errorConfig = if (network.isNetworkReachable()) {
                if (error is ServiceException) {
                    error.response
                } else {
                    localConfig.genericError
                }
            } else {
                localConfig.networkError
            }
            // Image Configuration
            val imageView = view.findViewById<ImageView>(R.id.error_image)!!
            val imageName = errorConfig.errorImage
            if (imageName.isNotEmpty()) {
                // A name like "no-signal" becomes "drawable/no_signal", since resource names
                // cannot hold hyphens, and getIdentifier returns 0 when nothing matches.
                val id = imageView.resources.getIdentifier(
                    "drawable/${imageName.replace("-", "_")}",
                    null,
                    requireActivity().packageName
                )
                imageView.setImageResource(id)
            } else {
                // Without an image name, hasError chooses between the error and info drawables.
                imageView.setImageResource(if (errorConfig.hasError) R.drawable.cui_error_image else R.drawable.cui_info_image)
            }
            view.findViewById<TextView>(R.id.error_title)!!.text = errorConfig.errorTitle
            view.findViewById<TextView>(R.id.error_message)!!.text = errorConfig.errorMessage


            view.findViewById<Button>(R.id.error_button)!!.apply {
                // An empty configured label falls back to the retry string.
                text = errorConfig.errorButtonLabel.ifEmpty {
                    getString(R.string.cui_error_retry)
                }
                setOnClickListener {
                    // Remove Error Fragment and potentially refresh the Content
                    (activity as? INavigator)?.removeErrorFragment()
                    (parentFragmentManager.primaryNavigationFragment as? IFragmentControls)?.refreshContent()
                }
            }
        }
    }

    companion object {

        const val TAG = "ERROR_TAG"

        private const val ERROR_ARG = "ERROR_ARG"
        private const val TRACKING_ARG = "TRACKING_ARG"

        /**
         * The argument keys are private, so the bundle for this fragment has to be built here.
         */
        fun createBundle(
            error: Throwable?,
            tracking: String
        ) = bundleOf(ERROR_ARG to error, TRACKING_ARG to tracking)
    }
}
