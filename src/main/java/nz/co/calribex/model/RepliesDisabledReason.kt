/*
 * Reasons replies are disabled, each with a Gson wire name and a display label.
 */
package nz.co.calribex.model

import com.google.gson.annotations.SerializedName

import nz.co.calribex.util.GsonUtils

enum class RepliesDisabledReason(val label: String) {
    @SerializedName("buy_sell")
    BUY_SELL(""),
    @SerializedName("sold")
    SOLD("Sold"),
    @SerializedName("purchased")
    PURCHASED("Purchased"),
    @SerializedName("withdraw-classified")
    WITHDRAW_CLASSIFIED("Withdrawn"),
    @SerializedName("taken")
    TAKEN("Taken");

    /**
     * String conversion yields GsonUtils' serialized form, not the constant name.
     */
    override fun toString(): String {
        return GsonUtils.serialize(this)
    }
}
