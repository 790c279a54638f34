/*
 * Wraps an AspectJ method signature so that two wrappers are equal and hash alike exactly when
 * they resolve to the same reflected Method.
 */
package sh.rime.reactor.log.aspect;

import java.lang.reflect.Method;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import org.aspectj.lang.reflect.MethodSignature;

/**
 * 以方法本身作为相等性依据的方法签名包装
 */
@EqualsAndHashCode
public class UniqueMethodSignature {
    @Getter
    @EqualsAndHashCode.Exclude
    private final MethodSignature methodSignature;

    /**
     * Equality and hashing rest on this field alone.
     */
    private final Method method;

    public UniqueMethodSignature(MethodSignature methodSignature) {
        this.methodSignature = methodSignature;
        this.method = methodSignature.getMethod();
    }
}
