// Stand-in for Airship's ActionValue (com.urbanairship.actions, not served here): the value of one of a push's actions.
package com.urbanairship.actions

class ActionValue(val string: String?)
