package nz.co.calribex.services

import nz.co.calribex.model.Neighbourhood
import nz.co.calribex.model.Region
import nz.co.calribex.model.RepliesDisabledReason
import nz.co.calribex.model.User
import nz.co.calribex.services.account.AccountSettingsRequest
import nz.co.calribex.services.account.AccountSettingsResponse
import nz.co.calribex.services.account.AddressVerificationRequest
import nz.co.calribex.services.account.PrivateDataResponse
import nz.co.calribex.services.account.ProfilePictureResponse
import nz.co.calribex.services.account.ProfileSettingsRequest
import nz.co.calribex.services.account.ProfileSettingsResponse
import nz.co.calribex.services.account.ReportUserRequest
import nz.co.calribex.services.account.SetDeviceTokenRequest
import nz.co.calribex.services.account.SignUpLiteUserRequest
import nz.co.calribex.services.authentication.CreateUserResponse
import nz.co.calribex.services.authentication.LoginRequest
import nz.co.calribex.services.authentication.LoginResponse
import nz.co.calribex.services.authentication.UpdateUserResponse
import nz.co.calribex.services.business.BusinessListResponse
import nz.co.calribex.services.buysell.BuyersResponse
import nz.co.calribex.services.dashboard.CategoryResponse
import nz.co.calribex.services.dashboard.CategoryTree
import nz.co.calribex.services.dashboard.Dashboard
import nz.co.calribex.services.dashboard.WidgetListResponse
import nz.co.calribex.services.event.AddEventResponse
import nz.co.calribex.services.event.EventListResponse
import nz.co.calribex.services.event.EventResponse
import nz.co.calribex.services.group.GroupInvitationsResponse
import nz.co.calribex.services.group.GroupListResponse
import nz.co.calribex.services.messaging.AnnounceWinnerRequest
import nz.co.calribex.services.messaging.EditHistoryResponse
import nz.co.calribex.services.messaging.EventUpdateListResponse
import nz.co.calribex.services.messaging.LikeRequest
import nz.co.calribex.services.messaging.MessageArchivePostsRequest
import nz.co.calribex.services.messaging.MessageDeArchivePostsRequest
import nz.co.calribex.services.messaging.MessageDeStarPostsRequest
import nz.co.calribex.services.messaging.MessageDeleteArchivePostsRequest
import nz.co.calribex.services.messaging.MessageFlagRequest
import nz.co.calribex.services.messaging.MessageListResponse
import nz.co.calribex.services.messaging.MessageMuteRequest
import nz.co.calribex.services.messaging.MessageStarPostsRequest
import nz.co.calribex.services.messaging.ThankRequest
import nz.co.calribex.services.messaging.ThankResponse
import nz.co.calribex.services.multiple_accounts.OrganisationNeighbourhoodListResponse
import nz.co.calribex.services.notification.BadgeResponse
import nz.co.calribex.services.notification.GetNotificationsResponse
import nz.co.calribex.services.organisation.BusinessSort
import nz.co.calribex.services.organisation.OrganisationListResponse
import nz.co.calribex.services.organisation.OrganisationResponse
import nz.co.calribex.services.organisation.OrganisationSort
import nz.co.calribex.services.poll.VoteRequest
import nz.co.calribex.services.poll.VoteResponse
import nz.co.calribex.services.public_post.NeighbourhoodListResponse
import nz.co.calribex.services.public_post.NeighbourhoodSort
import nz.co.calribex.services.publication.PublicationListResponse
import nz.co.calribex.services.publication.PublicationSort
import nz.co.calribex.services.registration.AddressAutoCompleteRequest
import nz.co.calribex.services.registration.AddressAutoCompleteResponse
import nz.co.calribex.services.registration.AddressResponse
import nz.co.calribex.services.registration.EmailRequest
import nz.co.calribex.services.registration.EmailResponse
import nz.co.calribex.services.registration.NearbyNeighbourhoodListResponse
import nz.co.calribex.services.registration.RegistrationStepResponse
import nz.co.calribex.services.registration.SignUpAddressRequest
import nz.co.calribex.services.registration.UpdateUserRequest

import okhttp3.RequestBody

import retrofit2.adapter.rxjava.ApiResult
import retrofit2.adapter.rxjava.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

/**
 * Retrofit service for the app's API. Every path starts with "/", so it resolves against the host
 * root of the base URL and drops any path segment the base URL has. Endpoints typed with Result
 * rather than ApiResult use Retrofit's RxJava Result wrapper, which hands network and HTTP
 * failures to the caller as values instead of through onError.
 */
interface ApiService {
    @GET("/api/dashboard")
    fun getDashboard(): Observable<ApiResult<Dashboard>>

    @GET("/api/widget/list")
    fun getWidgetList(): Observable<ApiResult<WidgetListResponse>>

    @POST("/api/message/star/add")
    fun starMessage(@Body request: MessageStarPostsRequest): Observable<ApiResult<ResultResponse>>

    @POST("/api/message/star/remove")
    fun destarMessage(@Body request: MessageDeStarPostsRequest): Observable<ApiResult<ResultResponse>>

    @GET("/api/message/{id}/edits")
    fun getEditHistory(@Path("id") messageID: Int): Observable< Result<EditHistoryResponse>>

    @POST("/api/message/remove/{id}")
    fun deleteMessage(@Path("id") id: Int): Observable<ApiResult<ResultResponse>>

    @POST("/api/message/archive")
    fun archiveMessage(@Body request: MessageArchivePostsRequest): Observable<ApiResult<ResultResponse>>

    @POST("/api/message/unarchive")
    fun dearchiveMessages(@Body request: MessageDeArchivePostsRequest): Observable<ApiResult<ResultResponse>>

    @POST("/api/message/archive/delete")
    fun deleteArchiveMessages(@Body request: MessageDeleteArchivePostsRequest): Observable<ApiResult<ResultResponse>>

    @GET("/api/message/{id}")
    fun getMessage(@Path("id") id: Int): Observable<ApiResult<MessageListResponse>>

    @Multipart
    @POST("/api/message/reply")
    fun sendReply(
        @PartMap formData: Map<String, Any?>,
        @PartMap images: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResult<MessageListResponse>>

    /**
     * The path is set by the caller and inserted as given, because encoded = true. Slashes stay as
     * they are and nothing is escaped, so the string must already be a valid encoded path. The
     * response is always parsed as MessageListResponse, whatever endpoint it names.
     */
    @Multipart
    @POST("{apiPath}")
    fun sendPost(
        @Path(value = "apiPath", encoded = true) apiPath: String,
        @PartMap formData: Map<String, @JvmSuppressWildcards Any?>,
        @PartMap images: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResult<MessageListResponse>>

    /**
     * Like sendPost, the encoded path is inserted unescaped, so the caller supplies the full
     * endpoint.
     */
    @POST("{apiPath}")
    fun thankPost(@Path(value = "apiPath", encoded = true) apiPath: String, @Body request: ThankRequest): Observable<ApiResult<ThankResponse>>

    @POST("/api/message/like")
    fun likePost(@Body request: LikeRequest): Observable<ApiResult<ThankResponse>>

    @POST("/api/poll/user/vote/{id}")
    fun vote(@Path("id") id: Int, @Body request: VoteRequest): Observable<ApiResult<VoteResponse>>

    @POST("/api/poll/{id}/action/open")
    fun openPoll(@Path("id") id: Int): Observable<ApiResult<ResultResponse>>

    @POST("/api/poll/{id}/action/close")
    fun closePoll(@Path("id") id: Int): Observable<ApiResult<ResultResponse>>

    @GET("/api/unseen-message-count")
    fun getBadgeInfo(): Observable<ApiResult<BadgeResponse>>

    @Multipart
    @POST("/api/event/add")
    fun addEvent(
        @PartMap formData: Map<String, @JvmSuppressWildcards Any?>,
        @PartMap images: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResult<AddEventResponse>>

    @Multipart
    @POST("/api/event/edit/{slug}")
    fun editEvent(
        @Path("slug") slug: String,
        @PartMap formData: Map<String, @JvmSuppressWildcards Any?>,
        @PartMap images: Map<String, @JvmSuppressWildcards RequestBody>
    ): Observable<ApiResult<AddEventResponse>>


    @GET("/api/event/{slug}")
    fun getEvent(@Path("slug") slug: String): Observable<ApiResult<EventResponse>>

    @GET("/api/event/list")
    fun getEvents(): Observable<Result<EventListResponse>>

    @GET("/api/event/list/past")
    fun getPastEvents(): Observable<Result<EventListResponse>>

    @GET("/api/event/delete/{slug}")
    fun deleteEvent(@Path("slug") slug: String): Observable<ApiResult<ResultResponse>>

    @POST("/api/message/mute")
    fun muteMessage(@Body request: MessageMuteRequest): Observable<ApiResult<ResultResponse>>

    @POST("/api/message/mute/undo")
    fun unmuteMessage(@Body request: MessageMuteRequest): Observable<ApiResult<ResultResponse>>

    @POST("/api/message/silence/{id}")
    fun silenceMessage(@Path("id") id: Int): Observable<ApiResult<ResultResponse>>

    @POST("/api/message/silence/remove/{id}")
    fun unsilenceMessage(@Path("id") id: Int): Observable<ApiResult<ResultResponse>>

    @POST("/api/account/user/mute/{id}")
    fun muteUser(@Path("id") id: Int): Observable<ApiResult<ResultResponse>>

    @POST("/api/report/user/{id}")
    fun reportUser(@Path("id") id: Int, @Body request: ReportUserRequest): Observable<ApiResult<ResultResponse>>

    @POST("/api/account/user/unmute/{id}")
    fun unmuteUser(@Path("id") id: Int): Observable<ApiResult<ResultResponse>>

    @GET("/api/category/{slug}/children")
    fun getCategory(@Path("slug") slug: String): Observable<ApiResult<CategoryResponse>>

    /**
     * A null version is left out of the query entirely, so the request carries no category_version
     * parameter.
     */
    @GET("/api/category/tree")
    fun getCategoryTree(@Query("category_version") version: Long?): Observable<ApiResult<CategoryTree>>

    /**
     * A null nearby leaves the parameter off the URL. The server then applies its own default
     * instead of receiving false.
     */
    @GET("/api/neighbourhood/user-search/more-info")
    fun getNeighbours(
        @Query("q") query: String,
        @Query("nearby") nearby: Boolean?
    ): Observable<ApiResult<List<User>>>

    @GET("/api/group/join/{slug}")
    fun joinGroup(@Path("slug") slug: String): Observable<ApiResult<ResultResponse>>

    @GET("/api/group/leave/{slug}")
    fun leaveGroup(@Path("slug") slug: String): Observable<ApiResult<ResultResponse>>

    @GET("/api/group/browse")
    fun getGroups(): Observable<ApiResult<GroupListResponse>>

    @GET("/api/group/delete/{slug}")
    fun deleteGroup(@Path("slug") slug: String): Observable<ApiResult<ResultResponse>>

    @GET("/api/group/invitation/{slug}/accept")
    fun acceptGroupInvitation(@Path("slug") slug: String): Observable<ApiResult<ResultResponse>>

    @GET("/api/group/invitation/{slug}/decline")
    fun declineGroupInvitation(@Path("slug") slug: String): Observable<ApiResult<ResultResponse>>

    @GET("/api/group/invitations")
    fun getGroupInvitations(): Observable<Result<GroupInvitationsResponse>>

    @GET("/api/neighbourhood/{id}")
    fun getNeighbourhood(@Path("id") id: Int): Observable<ApiResult<Neighbourhood>>

    @GET("/api/organisation/{slug}")
    fun getOrganisation(@Path("slug") slug: String): Observable<ApiResult<OrganisationResponse>>

    @GET("/api/business/{slug}")
    fun getBusiness(@Path("slug") slug: String): Observable<ApiResult<OrganisationResponse>>

    @GET("/api/organisation/{slug}/recipients")
    fun getBusinessNeighbourhoods(@Path("slug") slug: String): Observable<ApiResult<OrganisationNeighbourhoodListResponse>>

    @POST("/api/remove/profile-picture")
    fun removeProfilePicture(): Observable<ApiResult<String>>

    @GET("/api/notification/view-all")
    fun getNotifications(): Observable<Result<GetNotificationsResponse>>

    @GET("/api/notification/{id}/mark-seen")
    fun clearNotification(@Path("id") id: Int): Observable<ApiResult<BadgeResponse>>

    @GET("/api/message/{id}/clear-notifications")
    fun clearMessageNotification(@Path("id") id: Int): Observable<ApiResult<BadgeResponse>>

    @POST("/api/notification/mark-all-seen")
    fun clearAllNotifications(): Observable<ApiResult<SimpleResultResponse>>

    /**
     * Each key becomes a part name and each RequestBody carries its own content type.
     */
    @Multipart
    @POST("/api/upload/profile-picture")
    fun uploadProfilePicture(@PartMap images: Map<String, @JvmSuppressWildcards RequestBody>): Observable<ApiResult<ProfilePictureResponse>>

    @GET("/api/buysell/listing-buyers/{messageId}")
    fun getBuyers(@Path("messageId") id: Int): Observable<ApiResult<BuyersResponse>>

    @POST("/api/buysell/winner")
    fun announceWinner(@Body request: AnnounceWinnerRequest): Observable<ApiResult<ResultResponse>>

    @get:GET("/api/account/private-data")
    val accountPrivateData: Observable<ApiResult<PrivateDataResponse>>

    @POST("/api/message/disable-replies/{id}")
    fun disableReplies(@Path("id") messageId: Int): Observable<ApiResult<ResultResponse>>

    /**
     * Overload of disableReplies with no reason. Retrofit's string conversion writes the reason
     * into the path, which by default is its toString().
     */
    @POST("/api/message/disable-replies/{id}/{reason}")
    fun disableReplies(@Path("id") messageId: Int,
                       @Path("reason") reason: RepliesDisabledReason): Observable<ApiResult<ResultResponse>>

    @POST("/api/message/enable-replies/{id}")
    fun enableReplies(@Path("id") messageId: Int): Observable<ApiResult<ResultResponse>>

    @POST("/api/account/set-device")
    fun setDeviceToken(@Body request: SetDeviceTokenRequest): Observable<ApiResult<ResultResponse>>

    @get:GET("/api/user/current-registration-step")
    val registrationStep: Observable<Result<RegistrationStepResponse>>

    @POST("/api/address/autocomplete")
    fun getAddressAutoComplete(@Body request: AddressAutoCompleteRequest): Observable<Result<AddressAutoCompleteResponse>>

    @POST("/api/signup/address")
    fun setSignUpAddress(@Body request: SignUpAddressRequest): Observable<ApiResult<AddressResponse>>

    @POST("/api/signup/email")
    fun signUpEmail(@Body request: EmailRequest): Observable<ApiResult<EmailResponse>>

    @GET("/api/signup/check-address-verification-valid")
    fun checkAddressVerification(@Query("code") code: String): Observable<ApiResult<ResultResponse>>

    @POST("/api/verify")
    fun verifyAddress(@Body request: AddressVerificationRequest): Observable<ApiResult<ResultResponse>>

    @POST("/api/signup/update-user")
    fun updateUser(@Body request: UpdateUserRequest): Observable<ApiResult<UpdateUserResponse>>

    @POST("/api/account/settings")
    fun updateProfileSettings(@Body request: ProfileSettingsRequest): Observable<ApiResult<ProfileSettingsResponse>>

    @POST("/api/account/settings/profile")
    fun updateAccountSettings(@Body request: AccountSettingsRequest): Observable<ApiResult<AccountSettingsResponse>>

    @get:GET("/api/account/settings")
    val profileSettings: Observable<ApiResult<ProfileSettingsResponse>>

    @POST("/api/user/delete-request")
    fun requestAccountDeletion(@Body request: DeleteAccountRequest): Observable<ApiResult<ResultResponse>>

    /**
     * Doubles are written with their default string form, for example -36.85 becomes "-36.85".
     * Values under 0.001 in magnitude come out in exponent form, such as 1.0E-4.
     */
    @GET("/api/get-nearby-neighbourhoods/{latitude}/{longitude}")
    fun getNearbyNeighbourhoods(@Path("latitude") latitude: Double,
                                @Path("longitude") longitude: Double): Observable<ApiResult<NearbyNeighbourhoodListResponse>>

    /**
     * Multipart with form fields only. Each map key becomes a part name.
     */
    @Multipart
    @POST("/api/signup/create-user")
    fun createUser(@PartMap formData: Map<String, Any?>): Observable<ApiResult<CreateUserResponse>>

    @POST("/api/lite/signup")
    fun signUpLiteUser(@Body request: SignUpLiteUserRequest): Observable<ApiResult<CreateUserResponse>>

    /**
     * Both logins post to the same path and differ only in body type. ForbiddenInterceptor exempts
     * this path, so a 401 here does not log the user out.
     */
    @POST("/api/login")
    fun login(@Body request: LoginRequest.Calribex): Observable<ApiResult<LoginResponse>>

    @POST("/api/login")
    fun facebookLogin(@Body request: LoginRequest.Facebook): Observable<ApiResult<LoginResponse>>

    /**
     * encoded = true places eventName into the URL without escaping. A name that holds "/", "?" or
     * spaces must be encoded by the caller, or the request goes to a different path.
     */
    @Multipart
    @POST("/api/event/send-message/{eventName}")
    fun sendEventUpdatePost(
        @Path("eventName", encoded = true) eventName: String,
        @PartMap formData: Map<String, @JvmSuppressWildcards Any?>,
        @PartMap images: Map<String, @JvmSuppressWildcards RequestBody>): Observable<ApiResult<EventUpdateListResponse>>

    /**
     * start and limit page through the list, for example start = 20 and limit = 20 asks for the
     * third page of 20. Kotlin fills in the default arguments before the Retrofit proxy is called,
     * so any filter left unset arrives as null and is dropped from the query.
     */
    @GET("/api/public/neighbourhood/list")
    fun getNeighbourhoods(
            @Query("start") start: Int?,
            @Query("limit") limit: Int?,
            @Query("sort_by") sort: NeighbourhoodSort? = null,
            @Query("query") query: String? = null,
            @Query("region_id") regionId: Int? = null,
            @Query("district_id") districtId: Int? = null
    ): Observable<Result<NeighbourhoodListResponse>>

    /**
     * Unlike the encoded paths above, these names are percent-escaped by Retrofit. A "/" inside
     * either name stays within its segment.
     */
    @GET("/api/public/neighbourhood/{region}/{neighbourhood}")
    fun getNeighbourhood(@Path("region") region: String, @Path("neighbourhood") neighbourhood: String): Observable<ApiResult<Neighbourhood>>

    @POST("/api/message/flag/{id}")
    fun flagMessage(@Path("id") id: Int, @Body request: MessageFlagRequest): Observable<ApiResult<ResultResponse>>

    /**
     * Query names differ between the list endpoints. This one uses "sort" and "term", while
     * getNeighbourhoods uses "sort_by" and "query".
     */
    @GET("/api/public/publication/list")
    fun getPublications(
            @Query("start") start: Int?,
            @Query("limit") limit: Int?,
            @Query("is_following") isFollowing: Boolean? = null,
            @Query("sort") sort: PublicationSort? = null,
            @Query("term") query: String? = null,
            @Query("region_id") regionId: Int? = null,
            @Query("district_id") districtId: Int? = null,
            @Query("neighbourhood_id") neighbourhoodId: Int? = null
    ): Observable<Result<PublicationListResponse>>

    @GET("/api/publication/{slug}")
    fun getPublication(@Path("slug") slug: String): Observable<ApiResult<OrganisationResponse>>

    @GET("/api/public/organisation/list")
    fun getOrganisations(
            @Query("start") start: Int?,
            @Query("limit") limit: Int?,
            @Query("sort") sort: OrganisationSort? = null,
            @Query("term") query: String? = null,
            @Query("region_id") regionId: Int? = null,
            @Query("district_id") districtId: Int? = null,
            @Query("neighbourhood_id") neighbourhoodId: Int? = null
    ): Observable<Result<OrganisationListResponse>>

    /**
     * Every filter, the category included, is omitted when null.
     */
    @GET("/api/public/business/list")
    fun getBusinesses(
            @Query("start") start: Int?,
            @Query("limit") size: Int?,
            @Query("category_slug") category: String?,
            @Query("is_following") featured: Boolean? = null,
            @Query("is_recommended_by_you") recommended: Boolean? = null,
            @Query("term") query: String? = null,
            @Query("sort") sort: BusinessSort? = null,
            @Query("region_id") regionId: Int? = null,
            @Query("district_id") districtId: Int? = null,
            @Query("neighbourhood_id") neighbourhoodId: Int? = null,
            @Query("is_local_organisation") browse: Boolean? = null
    ): Observable<Result<BusinessListResponse>>

    @GET("/api/public/regions")
    fun getRegions(): Observable<Result<List<Region>>>
}
