/*
 * Groups item number and product group id lists, each empty by default.
 */
package com.garbelio.services.homescreen.amplience.data

data class Items(
   val itemNumbers : List<String> = emptyList(),
   val productGroupIds : List<String> = emptyList())
