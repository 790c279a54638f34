package sh.rime.reactor.log.handler;

/**
 * api日志
 *
 * @param description 描述
 * @param method 方法
 * @param params 参数JSON
 */
public record ApiLog(String description, String method, String params) {}
