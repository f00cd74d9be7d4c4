/*
 * A marker type with no members, which the view model also implements.
 */
package garbelio.criteo.viewmodel

interface CriteoInitInterface
