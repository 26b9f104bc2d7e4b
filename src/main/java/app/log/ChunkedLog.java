/*
 * Writes a message to the Android log in pieces of at most 4000 characters, at a level chosen by a
 * code from 1 to 6 that logByLevel maps to a log call.
 */
package app.log;

import android.util.Log;

public class ChunkedLog {
    private static final int CHUNK_SIZE = 4000;  // 每条日志最多 4000 字符

    /**
     * 分段打印
     *
     * @param level priority
     */
    public static void logChunked(int level, String tag, String msg) {
        int length = msg.length();
        // Counts full chunks only. For example, length 9500 gives 2, which logs [0,4000) and
        // [4000,8000), then the remainder [8000,9500); an exact multiple such as 8000 ends with an
        // empty remainder entry.
        int chunkCount = length / CHUNK_SIZE;

        if (chunkCount > 0) {
            for (int i = 0, start = 0; i < chunkCount; i++, start += CHUNK_SIZE) {
                String chunk = msg.substring(start, start + CHUNK_SIZE);
                logByLevel(level, tag, chunk);
            }
            // 打印剩余部分
            logByLevel(level, tag, msg.substring(chunkCount * CHUNK_SIZE, length));
        } else {
            logByLevel(level, tag, msg);
        }
    }

    private static void logByLevel(int level, String tag, String msg) {
        // Codes 1 to 6 map to verbose, debug, info, warn, error and wtf; any other code prints
        // nothing.
        switch (level) {
            case 1:
                Log.v(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            case 3:
                Log.i(tag, msg);
                break;
            case 4:
                Log.w(tag, msg);
                break;
            case 5:
                Log.e(tag, msg);
                break;
            case 6:
                Log.wtf(tag, msg);
                break;
            default:
                break;
        }
    }
}
