/*
 * Holds the base URL constant shared by home screen image code.
 */
package com.garbelio.domain.repository.homescreen.amplience

const val AMPLIENCE_IMAGE_BASE_URL = "https://media.retailer.example"
