package com.brisadex.myboss.api

import com.brisadex.myboss.models.MenuPlanResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface GetMenuPlanService {
    /**
     * The canteen menu plans; authorization carries "Bearer <token>".
     */
    @GET("menuplan")
    suspend fun getMenuPlan(@Header("Authorization") authorization: String): MenuPlanResponse
}
