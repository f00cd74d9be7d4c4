/*
 * Retrofit interface for the default wishlist: fetch it, add one item, add and remove in one
 * batch, delete by ID, and check by product ID. Every call is a suspend function that returns the
 * raw Response, so callers must read status codes and error bodies themselves.
 */
package com.garbelio.services.saved

import com.garbelio.services.saved.data.AddOrRemoveDTO
import com.garbelio.services.saved.data.GetSavedItemsDTO
import com.garbelio.services.saved.data.SflItemDTO

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ISaveForLaterRemoteDataSource {
    @GET("api/v1/wishlists/default")
    suspend fun getSavedItems():
            Response<GetSavedItemsDTO>

    @POST("api/v1/wishlists/default/items")
    suspend fun addItem(@Body body: ItemBody):
            Response<SflItemDTO>

    @PATCH("api/v1/wishlists/default/items")
    suspend fun addOrRemove(@Body body: AddOrRemoveBody):
            Response<AddOrRemoveDTO>

    @DELETE("api/v1/wishlists/default/items/{id}")
    suspend fun removeItem(@Path("id") id: String):
            Response<Void>

    /**
     * HEAD returns no body, so the answer comes only from the status code.
     */
    @HEAD("api/v1/wishlists/default/items")
    suspend fun isItemInList(@Query("productId") id: String):
        Response<Void>
}
