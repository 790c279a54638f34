/*
 * Hands one ApiLog to every LogHandler bean in the order the provider's ordered stream gives; with
 * no handlers, nothing happens.
 */
package sh.rime.reactor.log.service;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.ObjectProvider;

import sh.rime.reactor.log.handler.ApiLog;
import sh.rime.reactor.log.handler.LogHandler;

/**
 * ApiLog服务
 */
@RequiredArgsConstructor
public class ApiLogService {
    private final ObjectProvider<LogHandler> logHandlersProvider;

    /**
     * 按序交给每个日志处理器
     *
     * @param apiLog api日志
     */
    public void log(ApiLog apiLog) {
        // A handler that throws stops the later handlers and, because the aspect calls this before
        // the method, stops the logged method too.
        logHandlersProvider.orderedStream().forEach(logHandler -> logHandler.handle(apiLog));
    }
}
