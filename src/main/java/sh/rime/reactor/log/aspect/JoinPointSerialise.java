/*
 * Turns a join point's arguments into a JSON object keyed by parameter name, leaving out
 * parameters marked Log.Exclude. Names are read by reflection once per method, cached, and then
 * matched to the arguments by position.
 */
package sh.rime.reactor.log.aspect;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import sh.rime.reactor.log.annotation.Log;

/**
 * 连接点序列化器
 */
public class JoinPointSerialise {
    private final ObjectMapper objectMapper = new ObjectMapper();
    /**
     * For each method, an array aligned with its parameters in which excluded positions hold null.
     */
    private final Map<UniqueMethodSignature, String[]> parameterNames = new ConcurrentHashMap<>();

    /**
     * 将参数序列化为参数名到值的JSON, 排除{@link Log.Exclude}参数
     *
     * @param joinPoint 连接点
     * @return JSON
     */
    @SneakyThrows
    public String serialise(JoinPoint joinPoint) {
        String[] names = parameterNames.computeIfAbsent(
                new UniqueMethodSignature((MethodSignature) joinPoint.getSignature()),
                signature -> Arrays.stream(signature.getMethodSignature().getMethod().getParameters())
                        .map(parameter -> parameter.isAnnotationPresent(Log.Exclude.class) ? null : parameter.getName())
                        .toArray(String[]::new));
        Object[] args = joinPoint.getArgs();
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < args.length; i++) {
            // Null marks an excluded parameter, so greet(name, age, exchange) called with ("ann",
            // 3, obj) gives {"name":"ann","age":3}, in parameter order because the map is a
            // LinkedHashMap.
            if (names[i] != null) {
                params.put(names[i], args[i]);
            }
        }
        // Checked Jackson errors escape unchecked through SneakyThrows.
        return objectMapper.writeValueAsString(params);
    }
}
