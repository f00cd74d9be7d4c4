package com.garbelio.search.suggestion.viewmodel

interface ISearchAnalytics
