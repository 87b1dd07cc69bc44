/*
 * Holds one match prediction and moves it between Android components as a Parcelable. The primary
 * constructor takes every field. The secondary constructor supplies fixed values for confidence,
 * accuracy, form, goals, last meeting and insights. writeToParcel and Creator must read and write
 * the fields in the same order, because a Parcel stores values by position, not by name.
 */
package com.zalnevan

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.measurement.y3_2

/**
 * Only homeTeamIcon, awayTeamIcon and predictionUrl may be null; the parcel code relies on every
 * other String being non-null.
 */
data class PredictionMatch(
	val home: String,
	val away: String,
	val time: String,
	val league: String,
	val prediction: String,
	val confidence: String,
	val accuracy: String,
	val analysis: String,
	val tipReasoning: String,
	val details: String,
	val homeForm: String,
	val awayForm: String,
	val homeGoals: String,
	val awayGoals: String,
	val lastMeeting: String,
	val keyInsights: List<String>,
	val homeTeamIcon: String?,
	val awayTeamIcon: String?,
	val predictionUrl: String?,
	val date: String
) : Parcelable {
	
	// Fills the remaining detail fields with fixed sample values
	constructor(
		home: String,
		away: String,
		time: String,
		league: String,
		prediction: String,
		tipReasoning: String,
		details: String,
		homeTeamIcon: String?,
		awayTeamIcon: String?,
		predictionUrl: String?,
		date: String
	) : this(
		home = home,
		away = away,
		time = time,
		league = league,
		prediction = prediction,
		confidence = "High",
		accuracy = "85%",
		analysis = "",
		tipReasoning = tipReasoning,
		details = details,
		homeForm = "WWDLL",
		awayForm = "LWDWW",
		homeGoals = "1.8",
		awayGoals = "1.2",
		lastMeeting = "2-1 Home Win",
		keyInsights = y3_2.C(
			"Home team has won 4 of last 5 matches",
			"Away team struggling on the road",
			"High scoring fixture expected"
		),
		homeTeamIcon = homeTeamIcon,
		awayTeamIcon = awayTeamIcon,
		predictionUrl = predictionUrl,
		date = date
	)
	
	/**
	 * Fields are written in primary-constructor order, the same order createFromParcel reads them.
	 * Adding, removing or reordering a field here without the same change there shifts every later
	 * value.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(home)
		parcel.writeString(away)
		parcel.writeString(time)
		parcel.writeString(league)
		parcel.writeString(prediction)
		parcel.writeString(confidence)
		parcel.writeString(accuracy)
		parcel.writeString(analysis)
		parcel.writeString(tipReasoning)
		parcel.writeString(details)
		parcel.writeString(homeForm)
		parcel.writeString(awayForm)
		parcel.writeString(homeGoals)
		parcel.writeString(awayGoals)
		parcel.writeString(lastMeeting)
		// The list is written as a string list so that createStringArrayList can read it back in
		// the same slot.
		parcel.writeStringList(keyInsights)
		// writeString accepts null, so the three nullable fields need no extra presence flag.
		parcel.writeString(homeTeamIcon)
		parcel.writeString(awayTeamIcon)
		parcel.writeString(predictionUrl)
		parcel.writeString(date)
	}
	
	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	override fun describeContents(): Int = 0
	
	/**
	 * Rebuilds a PredictionMatch by reading the values positionally in write order.
	 */
	class Creator : Parcelable.Creator<PredictionMatch> {
		/**
		 * Arguments are positional and match the primary constructor. The `!!` on non-null fields
		 * raises NullPointerException if the parcel was not written by writeToParcel in this
		 * layout.
		 */
		override fun createFromParcel(parcel: Parcel): PredictionMatch = PredictionMatch(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.createStringArrayList()!!,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString()!!
		)
		/**
		 * Returns an array of the requested size with every slot null, as Parcelable.Creator
		 * requires.
		 */
		override fun newArray(size: Int): Array<PredictionMatch?> = arrayOfNulls(size)
	}
	
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PredictionMatch> = Creator()
	}
}
