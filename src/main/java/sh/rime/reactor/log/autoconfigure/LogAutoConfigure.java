/*
 * Registers the beans for API logging: a join point serialiser, an aspect that uses it, and a
 * service given the available log handlers. The aspect's serialiser comes from the first bean.
 */
package sh.rime.reactor.log.autoconfigure;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import sh.rime.reactor.log.aspect.ApiLogAspect;
import sh.rime.reactor.log.aspect.JoinPointSerialise;
import sh.rime.reactor.log.handler.LogHandler;
import sh.rime.reactor.log.service.ApiLogService;

/**
 * log自动配置
 */
@Configuration
public class LogAutoConfigure {

    /**
     * 连接点序列化器
     *
     * @return joinPointSerialise
     */
    @Bean
    @ConditionalOnMissingBean
    public JoinPointSerialise joinPointSerialise() {
        // Because of ConditionalOnMissingBean, this instance is created only when no other
        // JoinPointSerialise bean exists, so a user-defined one replaces it.
        return new JoinPointSerialise();
    }

    /**
     * ApiLog切面
     *
     * @param joinPointSerialise 连接点序列化器
     * @return logAspect
     */
    @Bean
    public ApiLogAspect logAspect(JoinPointSerialise joinPointSerialise) {
        // Spring injects whichever JoinPointSerialise bean is present, the default above or a
        // replacement.
        return new ApiLogAspect(joinPointSerialise);
    }

    /**
     * ApiLog服务
     *
     * @param logHandlersProvider 日志处理器提供者
     * @return apiLogService
     */
    @Bean
    public ApiLogService apiLogService(ObjectProvider<LogHandler> logHandlersProvider) {
        // Handlers are passed through an ObjectProvider rather than resolved here, so the service
        // is built even when no LogHandler bean is defined.
        return new ApiLogService(logHandlersProvider);
    }
}
