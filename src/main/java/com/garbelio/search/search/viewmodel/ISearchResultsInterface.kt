package com.garbelio.search.search.viewmodel

import com.garbelio.fuse.commonui.ProductCardInteractionInterface

interface ISearchResultsInterface : ProductCardInteractionInterface
