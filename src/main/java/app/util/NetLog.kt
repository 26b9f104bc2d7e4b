/*
 * Debug logging gated by the request library's flag, plus two-decimal rounding of floats.
 */
package app.util

import android.text.TextUtils
import android.util.Log
import com.zenlanex.netrequest.NetRequestConfig
import java.math.BigDecimal

fun logInfo(key: String, message: String) {
    if (isDebugEnabled() && !TextUtils.isEmpty(key)) {
        Log.i(key, message)
    }
}

// 保留两位小数（四舍五入），NaN 或无穷大返回 0
fun rountTowDecima(f: Float): Float {
    if (!f.isNaN()) {
        // Going through the string form keeps the float's short decimal text: 1.005f becomes 1.005
        // and rounds to 1.01, while a direct widening gives 1.00499… and 1.0.
        val tmp = f.toString().toDouble()
        if (!tmp.isInfinite() && !tmp.isNaN()) {
            val bd = BigDecimal.valueOf(tmp)
            val tmp2 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
            return if (!tmp2.isNaN()) {
                tmp2
            } else {
                0.00f
            }
        }
        return 0.00f
    }
    return 0.00f
}

fun isDebugEnabled(): Boolean {
    return NetRequestConfig.DEBUG
}
