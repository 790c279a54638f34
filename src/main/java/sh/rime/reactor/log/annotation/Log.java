package sh.rime.reactor.log.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * api log annotation<br/>
 * <br/>
 * 用于标记需要记录日志的方法
 *
 * @see sh.rime.reactor.log.aspect.ApiLogAspect
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Log {

    /**
     * api日志描述<br/>
     * <br/>
     * 定义该api日志的描述信息
     *
     * @return Api Log Description
     */
    String value();

    /**
     * 启用/禁用该api的日志记录<br/>
     * <br/>
     * 默认开启
     *
     * @return {@code true/false}
     */
    boolean enable() default true;

    /**
     * 排除参数注解<br/>
     * <br/>
     * 标记在方法参数上，将该参数排除在序列化处理之外
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.PARAMETER)
    @interface Exclude {}
}
