package unnamed

import okhttp3.ResponseBody
import retrofit2.http.GET

/**
 * The content API (its base address is the app's API address): the catalog's JSON files.
 */
interface ApiService {
    @GET("stories")
    suspend fun fetchStories(): ResponseBody

    @GET("sounds")
    suspend fun fetchSounds(): ResponseBody

    @GET("goals")
    suspend fun fetchPresets(): ResponseBody

    @GET("videos")
    suspend fun fetchVideos(): ResponseBody
}
