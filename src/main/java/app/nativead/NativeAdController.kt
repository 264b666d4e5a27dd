package app.nativead

import ads.AdsActivityHelper
import adbase.HiddenVisibility
import listeners.NativeCallback
import models.NativeAdHolder
import app.ads2.AdsServiceHolder
import app.ads2.AdManager
import adstate.AdsParam
import adstate.Hidden
import adstate.Idle
import adstate.Loaded
import adstate.Loading
import adstate.uniqueID
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import com.pn.batteryalarm.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import tracking.FirebaseTrackingManager
import video.AdVideoLifecycleCallbacks

/**
 * Specialized [AdsActivityHelper] implementation for **native ads**.
 *
 * Loads native ads, shows them inside a [NativeAdView] in the attached container,
 * shows a shimmer view while loading and tracks the UI state with [adsStateFlow].
 *
 * @param activity The Activity used for ad requests.
 * @param lifecycleOwner Provides lifecycle scope to load ads.
 * @param adConfig Native-specific configuration.
 */
class NativeAdController(
    private val activity: Activity,
    lifecycleOwner: LifecycleOwner,
    private val adConfig :NativeAdConfig
) : AdsActivityHelper(activity, lifecycleOwner, adConfig) {

    private var adContainer: FrameLayout? = null
    private  var shimmerView :ShimmerFrameLayout? =null
    @JvmField
    var nativeAd: NativeAdHolder? = null
    private val controllerTag = NativeAdController::class.simpleName
    /**
     * The start state is set from canRequestAds() when the controller is built, so render starts
     * with the container shown or hidden.
     */
    val adsStateFlow = MutableStateFlow<AdsParam>(if (canRequestAds()) Idle.READY else Idle.WAITING)
    private val count = AtomicInteger(0)
    private val listeners = CopyOnWriteArrayList<NativeCallback>()
    override var enabled = true

    /**
     * Controls how the container [View] is rendered when the ad is **not displayable**.
     *
     * @see HiddenVisibility
     */
    @JvmField
    var visibility: HiddenVisibility = HiddenVisibility.GONE

    /**
     * Order matters: the listener list must hold NativeAdLoadListener before any collector can start a
     * load and call listeners.
     */
    init {
        // This callback gets 0 as its second argument, while the callbacks made for each request
        // in launchRequestAds get 1.
        listeners.add(NativeAdLoadListener(this, 0))
        setupAdStateCollector()
        observeDisplayableState()
        observeVisibility()
        observeShimmerVisibility()

    }

    /**
     * Runs [action] for every registered listener.
     */
    fun forEachListener(action: (NativeCallback) -> Unit) {
        for (listener in listeners) {
            action(listener)
        }
    }

    /**
     * Sets the container where the ad will be rendered.
     *
     * The container is hidden right away when the lifecycle is between
     * CREATED and RESUMED and the ad is not displayable.
     */
    fun attachAdContainer(container: FrameLayout) {
        try {
            adContainer = container
            // Views are hidden only from CREATED through RESUMED; in any other state the view is
            // kept but left as it is.
            when (lifecycleOwner.lifecycle.currentState){
                in Lifecycle.State.CREATED..Lifecycle.State.RESUMED->{
                    if(!canRequestAds()){
                        setViewVisibility(container, false)
                    }
                }
                else->{
                    /*Do Nothing*/
                }
            }

        } catch (_: Throwable) {
            //Do nothing
        }
    }

    fun attachShimmerView(shimmer: ShimmerFrameLayout) {

        try {
            shimmerView = shimmer
            when (lifecycleOwner.lifecycle.currentState){
                in Lifecycle.State.CREATED..Lifecycle.State.RESUMED->{
                    if(!canRequestAds()){
                        setViewVisibility(shimmer, false)
                    }
                }
                else->{
                    /*Do nothing*/
                }
            }

        } catch (_: Throwable) {
            //Do nothing
        }
    }

    /**
     * Shows [view], or hides it the way [visibility] says.
     */
    fun setViewVisibility(view:View, show:Boolean){
        // Hidden views get INVISIBLE, which keeps their layout space, or GONE, which gives it up,
        // depending on visibility.
        view.visibility =if(show) View.VISIBLE
        else when(visibility){
            HiddenVisibility.INVISIBLE->{
                View.INVISIBLE
            }
            HiddenVisibility.GONE->{
                View.GONE
            }
        }
    }

    private fun observeVisibility() = adsStateFlow.onEach { state ->
        render(state)
    }.launchIn(lifecycleOwner.lifecycleScope)

    /**
     * Hides the container and moves the state to [Hidden].
     * After cancelling, the ad can be reloaded if needed.
     */
    fun cancelAds() {
        logDebug("cancel() called")

        // Only flips a request still in progress; if none is running, the flag stays false.
        loading.compareAndSet(true,false)
        // Hides the container at once, before the launched emit of Hidden reaches render.
        adContainer?.visibility = View.GONE
        lifecycleOwner.lifecycleScope.launch{
            adsStateFlow.emit(Hidden)
        }
    }

    /**
     * Applies [adsParam] to the container and the shimmer view, and fills
     * the container with the native ad once it is [Loaded].
     */
    fun render(adsParam: AdsParam) {
        adContainer?.let {
            // The container shows for every state except Hidden, and only while
            // canShowAds() holds.
            setViewVisibility(it, adsParam !is Hidden && canShowAds())
        }
        shimmerView?.let {
            setViewVisibility(it, adsParam is Loading)
        }
        // Filling the container needs both views attached; a Loaded state that arrives earlier is
        // drawn again on the next render.
        if (adsParam is Loaded && adContainer != null && shimmerView != null) {
            val loadedAd = adsParam.ad as NativeAdHolder
            val layoutRes = adConfig.layoutRes
            val container = adContainer!!
            val shimmer = shimmerView
            // Tracked on each render of a Loaded state, so a single ad may log this event more
            // than once.
            FirebaseTrackingManager.getInstance().logEvent(null, "ad_native_call_show")
            val ad = loadedAd.nativeAd
            val adView = LayoutInflater.from(activity).inflate(layoutRes, null) as NativeAdView
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            (adView.headlineView as TextView).text = ad.headline
            // Every optional field either fills its view and shows it, or hides the view if the ad
            // has no value. The icon collapses to GONE while the others keep their space as
            // INVISIBLE.
            ad.mediaContent?.let { mediaContent ->
                adView.mediaView?.setMediaContent(mediaContent)
            }
            ad.body?.let { body ->
                adView.bodyView?.visibility = View.VISIBLE
                adView.bodyView?.let { (it as TextView).text = body }
            } ?: run {
                adView.bodyView?.visibility = View.INVISIBLE
            }
            ad.callToAction?.let { callToAction ->
                adView.callToActionView?.visibility = View.VISIBLE
                adView.callToActionView?.let { (it as TextView).text = callToAction }
            } ?: run {
                adView.callToActionView?.visibility = View.INVISIBLE
            }
            ad.icon?.let { icon ->
                adView.iconView?.visibility = View.VISIBLE
                adView.iconView?.let { (it as ImageView).setImageDrawable(icon.drawable) }
            } ?: run {
                adView.iconView?.visibility = View.GONE
            }
            ad.price?.let { price ->
                adView.priceView?.visibility = View.VISIBLE
                adView.priceView?.let { (it as TextView).text = price }
            } ?: run {
                adView.priceView?.visibility = View.INVISIBLE
            }
            ad.starRating?.let { starRating ->
                val rating = starRating.toDouble()
                adView.starRatingView?.visibility = View.VISIBLE
                adView.starRatingView?.let { (it as RatingBar).rating = rating.toFloat() }
            } ?: run {
                adView.starRatingView?.visibility = View.INVISIBLE
            }
            ad.advertiser?.let { advertiser ->
                adView.advertiserView?.visibility = View.VISIBLE
                adView.advertiserView?.let { (it as TextView).text = advertiser }
            } ?: run {
                adView.advertiserView?.visibility = View.INVISIBLE
            }
            // Registering the ad comes after all asset views are set, so that the ad view knows
            // them.
            adView.setNativeAd(ad)
            val mediaContent = ad.mediaContent
            val videoController = mediaContent?.videoController
            // Video callbacks are set only when media content exists and really holds video.
            if (videoController != null && mediaContent?.hasVideoContent() == true) {
                videoController.setVideoLifecycleCallbacks(AdVideoLifecycleCallbacks())
            }
            try {
                container.visibility = View.VISIBLE
                // Clears any earlier ad view so the container never holds more than one.
                container.removeAllViews()
                container.addView(adView)
                shimmer?.visibility = View.GONE
            } catch (e: Exception) {
                // Code 99 with the exception message goes to every listener, so a failure to add
                // the view surfaces as a show failure.
                val error = AdError(99, e.message.toString(), "")
                listeners.forEach { it.onAdFailedToShow(error) }
            }
        }
    }

    /**
     * Each lifecycleEvents value either hides the container when the ad is not displayable or asks for a
     * new ad.
     */
    private fun setupAdStateCollector( ) =  lifecycleEvents.onEach {
            if(!canRequestAds()) {
                adContainer?.visibility = View.GONE
                return@onEach
            }
            launchRequestAds()
        }.launchIn(lifecycleOwner.lifecycleScope)

    /**
     * Re-renders the current ad state when lifecycleEvents changes, even if adsStateFlow stays the same.
     */
    private fun observeDisplayableState() =  lifecycleEvents.asStateFlow().onEach {
            render(adsStateFlow.value)
        }.launchIn(lifecycleOwner.lifecycleScope)


    /**
     * Requests a fresh ad unless the ad is not displayable
     * or the state is already [Loading].
     * When the ad is not displayable, nothing is loading and no ad is kept, the ads are cancelled.
     */
    fun launchRequestAds() {
        lifecycleOwner.lifecycleScope.launch{
            // If the ad is not displayable, the ads are cancelled only when nothing is loading and
            // no ad is kept, so an ad already shown is not dropped.
            if(!canRequestAds() ){
                if(!isAdLoading() && nativeAd == null) {
                    cancelAds()
                }
                return@launch
            }
            // Stops repeat requests while one is still Loading.
            if(adsStateFlow.value == Loading)return@launch
            logDebug("requestAds(${uniqueID})")
            loading.compareAndSet(false,true)
            // When an ad is already kept, Loading is not emitted, so the old ad stays on screen
            // while the new one loads.
            if(nativeAd == null) {
                adsStateFlow.emit(Loading)
            }
            // canRequestAds() is checked a second time because it can change between the first
            // check and this point.
            if (canRequestAds()) {
                val fallbackAdUnitId = adConfig.fallbackAdUnitId
                val placement = adConfig.placement
                val adUnitId = adConfig.adUnitId
                // With a fallback unit set, the request goes to the fallback unit first, and
                // FallbackCallback is handed the main adUnitId.
                if (fallbackAdUnitId != null) {
                    val listener = NativeAdLoadListener(this@NativeAdController, 1)
                    (AdsServiceHolder.getDelegate() as AdManager).loadNativeAd(
                        activity,
                        fallbackAdUnitId,
                        placement,
                        FallbackCallback(listener, this@NativeAdController, activity, adUnitId)
                    )
                } else {
                    (AdsServiceHolder.getDelegate() as AdManager).loadNativeAd(
                        activity,
                        adUnitId,
                        placement,
                        NativeAdLoadListener(this@NativeAdController, 1)
                    )
                }
            }
        }
    }

    private fun observeShimmerVisibility() =  adsStateFlow.onEach {
        // When the ad is not displayable, the shimmer is left as it is rather than being hidden.
        if(!canRequestAds())return@onEach
        if(it is Loading){
            shimmerView?.isVisible = true
        }else{
            shimmerView?.isVisible = false
        }
        
    }.launchIn(lifecycleOwner.lifecycleScope)

}
