/*
 * Declares no members of its own and only extends IHeroCard.
 */
package com.garbelio.home.amplience.viewmodel

import com.garbelio.fuse.components.IHeroCard

interface ICalendarEntryPoint : IHeroCard
