/*
 * Stores one set of card arguments and replays them. Each invoke passes the ten fields, then the
 * Composer and the changed value it receives, to OnBoardingCardComponentKt.restartOnBoardingCard
 * and returns that call's result. All fields are final and set once in the constructor, so
 * repeated invokes always forward the same arguments.
 */
package com.garbelio.onboarding.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.garbelio.data.externalconfig.OnBoardingItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes the onboarding card composable with the captured arguments.
 */
public final class OnBoardingCardLambda implements Function2 {
  public final Modifier modifier;
  public final OnBoardingItem onBoardingItem;
  public final PagerState pagerState;
  public final int page;
  public final float firstDimension;
  public final float secondDimension;
  public final Function1 firstCallback;
  public final Function1 secondCallback;
  /**
   * Both flag ints are carried through unchanged; only restartOnBoardingCard reads their meaning.
   */
  public final int changedFlags;
  public final int defaultFlags;

  public OnBoardingCardLambda(Modifier modifier, OnBoardingItem onBoardingItem, PagerState pagerState, int page, float firstDimension, float secondDimension, Function1 firstCallback, Function1 secondCallback, int changedFlags, int defaultFlags) {
    this.modifier = modifier;
    this.onBoardingItem = onBoardingItem;
    this.pagerState = pagerState;
    this.page = page;
    this.firstDimension = firstDimension;
    this.secondDimension = secondDimension;
    this.firstCallback = firstCallback;
    this.secondCallback = secondCallback;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    // The two Object parameters are cast to Composer and Integer, so an argument of any other type
    // fails here with ClassCastException.
    return OnBoardingCardComponentKt.restartOnBoardingCard(
        this.modifier, this.onBoardingItem, this.pagerState, this.page, this.firstDimension, this.secondDimension, this.firstCallback, this.secondCallback, this.changedFlags, this.defaultFlags, (Composer) composer, (Integer) changed);
  }
}
