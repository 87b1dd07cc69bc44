// Stand-in for the Yandex Mobile Ads SDK: an ad request for one ad unit.
package com.yandex.mobile.ads.common

class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

/** Why a load failed. */
class AdRequestError(val code: Int, val description: String)

/** Why a show failed. */
class AdError(val description: String)

/** Revenue data of a shown ad; the stand-in serves no real ads, so it carries only the ad unit. */
class ImpressionData(val rawData: String)
