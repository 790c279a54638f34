/*
 * Before any method carrying the Log annotation runs, builds an ApiLog from the annotation's
 * value, the signature's short string and the serialised arguments, and passes it to
 * ApiLogService, which hands it to the handlers.
 */
package sh.rime.reactor.log.aspect;

import lombok.RequiredArgsConstructor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;

import sh.rime.reactor.log.annotation.Log;
import sh.rime.reactor.log.handler.ApiLog;
import sh.rime.reactor.log.service.ApiLogService;

/**
 * ApiLog切面
 */
@Aspect
@RequiredArgsConstructor
public class ApiLogAspect {
    /**
     * Constructor-injected, so a JoinPointSerialise bean the application supplies changes the
     * params text.
     */
    private final JoinPointSerialise joinPointSerialise;

    @Autowired
    private ApiLogService apiLogService;

    /**
     * 为每次调用{@link Log}方法记录api日志
     *
     * @param joinPoint 连接点
     * @param log 注解
     */
    @Before("@annotation(log)")
    public void log(JoinPoint joinPoint, Log log) {
        // A disabled annotation skips both serialisation and the handlers.
        if (log.enable()) {
            apiLogService.log(new ApiLog(log.value(), joinPoint.getSignature().toShortString(),
                    joinPointSerialise.serialise(joinPoint)));
        }
    }
}
