package sh.rime.reactor.log.handler;

/**
 * api日志处理器, 由应用实现
 */
public interface LogHandler {

    /**
     * 处理api日志
     *
     * @param apiLog api日志
     */
    void handle(ApiLog apiLog);
}
