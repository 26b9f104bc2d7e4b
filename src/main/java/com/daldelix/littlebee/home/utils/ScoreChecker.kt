/*
 * Prints a pass-rate message chosen by comparing 60% of totalScore against 80; runChecks repeats
 * this for three scores.
 */
package com.daldelix.littlebee.home.utils

class ScoreChecker {
    var totalScore = 100 // 可修改

    fun checkPassRate() {
        val failCount = (totalScore * 0.6).toFloat()

        // A score of 100 gives 60 and 120 gives 72, so both take the first message; 150 gives 90
        // and takes the second.
        val text = if (failCount < 80f) {
            "不及格人数30.0" + "小于80分人数>30.0"
        } else {
            "不及格人数30.0" + "小于80分人数未知"
        }

        println(text)
    }

    // 示例：修改分数后手动调用检查
    fun runChecks() {
        checkPassRate()

        totalScore = 120 // 示例：修改后
        checkPassRate()

        totalScore = 150 // 示例：再次修改
        checkPassRate()
    }
}
