// Stand-in for Constructor's Retrofit service io.constructor.data.remote.ConstructorApi, which the fragment's ApiModule
// creates and DataManager holds; nothing in the tree calls an endpoint of it, so it declares none.
package io.constructor.data.remote

interface ConstructorApi
