package com.bradetro.frame.extend

object CommonFormat {

    /**
     * 格式化金钱
     */
    fun numTo2dot(num: Int): String {
        // Input is in hundredths; 1234 gives "12.34", 5 gives "0.05". Negative cents below 100
        // lose their sign in the integer part.
        val intPart = num / 100
        val strPart = String.format("%02d", num % 100)
        return "$intPart.$strPart"
    }

    /**
     * 保留1位小数点，并舍弃后面的
     */
    fun numTo1dot(num: Int): String {
        // Truncates rather than rounds: 1299 gives "12.9".
        return "${num / 100}.${num % 100 / 10}"
    }
}
