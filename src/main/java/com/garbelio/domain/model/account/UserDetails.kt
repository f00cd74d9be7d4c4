package com.garbelio.domain.model.account

class UserDetails (
    val name: String,
    val id: String,
    val token: String,
    val account: String,
    val locked: Boolean = false
)
