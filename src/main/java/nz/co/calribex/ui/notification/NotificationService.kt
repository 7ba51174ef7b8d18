/*
 * Keeps the latest badge counts in a replaying subject and turns them into streams of notification
 * and inbox counts. Each API call here feeds the subject the same way. A successful badge response
 * replaces the cached counts, and clear-all instead starts a fresh badge fetch. Server failures
 * are only logged and network failures are dropped, so subscribers keep the last counts.
 * resetCache pushes all-zero counts without calling the API.
 */
package nz.co.calribex.ui.notification

import javax.inject.Inject
import javax.inject.Singleton

import nz.co.calribex.services.ApiService
import nz.co.calribex.services.notification.BadgeResponse
import nz.co.calribex.services.notification.GetNotificationsResponse
import nz.co.calribex.util.applySchedulers
import nz.co.calribex.util.extractRetrofitResultResponse

import retrofit2.adapter.rxjava.ApiResult

import rx.Observable
import rx.subjects.BehaviorSubject

import timber.log.Timber

@Singleton
class NotificationService @Inject constructor(
        private val apiService: ApiService
) {
    /**
     * Holds no value until the first onNext, so the derived streams emit nothing until a refresh,
     * clear or reset has succeeded. After that, each new subscriber gets the latest counts
     * straight away.
     */
    private val badgeSubject: BehaviorSubject<BadgeResponse> = BehaviorSubject.create()

    fun refreshBadges() {
        // The endpoint returns the full badge response, and a success becomes the new cached
        // value.
        apiService.getBadgeInfo()
                .applySchedulers()
                .subscribe { result ->
                    when (result) {
                        is ApiResult.Success -> badgeSubject.onNext(result.data)
                        is ApiResult.Failure.Server -> Timber.e("Badge refresh error. Code ${result.code}")
                        is ApiResult.Failure.Network -> {
                            // Ignore we are offline
                        }
                    }
                }
    }

    fun resetCache() {
        // Overwrites the cached counts with zeros and an empty organisation list, so every
        // subscriber sees zero unseen items until the next successful fetch.
        badgeSubject.onNext(BadgeResponse().apply {
            unseenMessageCount = 0
            unseenNotificationCount = 0
            userUnseenMessageCount = 0
            organisationUnseenMessageCounts = emptyList()
        })
    }

    fun clearMessageNotification(messageId: Int) {
        // The server replies with the updated badge counts, so a successful clear updates the
        // subject directly without a second fetch.
        apiService.clearMessageNotification(messageId)
                .applySchedulers()
                .subscribe { result ->
                    when (result) {
                        is ApiResult.Success -> badgeSubject.onNext(result.data)
                        is ApiResult.Failure.Server -> Timber.e("Clear message notification error. Code ${result.code}")
                        is ApiResult.Failure.Network -> {
                            // Ignore we are offline
                        }
                    }
                }
    }

    fun clearNotification(notificationId: Int) {
        // Same flow as clearMessageNotification: the returned badge counts replace the cached
        // ones.
        apiService.clearNotification(notificationId)
                .applySchedulers()
                .subscribe { result ->
                    when (result) {
                        is ApiResult.Success -> badgeSubject.onNext(result.data)
                        is ApiResult.Failure.Server -> Timber.e("Clear notification error. Code ${result.code}")
                        is ApiResult.Failure.Network -> {
                            // Ignore we are offline
                        }
                    }
                }
    }

    fun getNotificationCounts(): Observable<Int> {
        // distinctUntilChanged drops repeats. If the cached counts change but
        // unseenNotificationCount goes 3, 3, 5, subscribers see only 3 then 5.
        return badgeSubject.map { it.unseenNotificationCount }.distinctUntilChanged()
    }

    fun getInboxNotificationInfos(): Observable<InboxNotificationInfo> {
        // Changes are detected only by totalUnseen, so a new badge value whose per-organisation
        // counts differ but whose total matches the previous one is not emitted.
        return badgeSubject.map {
            InboxNotificationInfo(it.unseenMessageCount, it.userUnseenMessageCount, it.organisationUnseenMessageCounts)
        }.distinctUntilChanged { it.totalUnseen }
    }

    fun clearNotifications() {
        // The success result is not used as badge data. A full refresh is triggered instead to
        // load the new counts.
        apiService.clearAllNotifications()
                .applySchedulers()
                .subscribe { result ->
                    when (result) {
                        is ApiResult.Success -> refreshBadges()
                        is ApiResult.Failure.Server -> Timber.e("Clear notifications error. Code ${result.code}")
                        is ApiResult.Failure.Network -> {
                            // Ignore we are offline
                        }
                    }
                }
    }

    fun getNotifications(): Observable<GetNotificationsResponse> {
        // Not cached and not passed through the subject: each subscription runs its own request,
        // and no schedulers are applied here.
        return apiService.getNotifications().extractRetrofitResultResponse()
    }
}
