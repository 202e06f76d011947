package com.bratatix.denghi.Util

import java.util.concurrent.Executors

private val IO_EXECUTOR = Executors.newSingleThreadExecutor()

/**
 * @comment
 *
 * 데이터베이스 작업 등을 백그라운드 스레드에서 실행한다.
 *
 * @param : f
 */
fun ioThread(f : () -> Unit) {
    IO_EXECUTOR.execute(f)
}
