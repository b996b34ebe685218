package com.elravel.ttspintar.data;

import app.model.Category;
import app.quiz.model.ApiResult;
import app.quiz.model.Levels;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The level server's API, relative to the base URL that Keys.apiKey() gives.
 */
public interface ApiService {
    /**
     * The paths are relative, so the base URL must end in a slash.
     */
    @GET("categories")
    Call<ApiResult<List<Category>>> getCategories();

    /**
     * One page of a category's levels with the given status, from offset on, at most limit.
     */
    @GET("levels")
    Call<ApiResult<Levels>> getLevels(@Query("kategori") int kategori, @Query("status") String status,
                                      @Query("offset") int offset, @Query("limit") int limit);
}
