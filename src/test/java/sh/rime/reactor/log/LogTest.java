/*
 * Starts a minimal Spring context whose App bean registers two list-appending handlers and a
 * serialiser that adds a prefix, and also carries the logged methods, then checks what reaches the
 * handlers.
 */
package sh.rime.reactor.log;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import reactor.core.publisher.Mono;

import sh.rime.reactor.log.annotation.Log;
import sh.rime.reactor.log.aspect.JoinPointSerialise;
import sh.rime.reactor.log.handler.ApiLog;
import sh.rime.reactor.log.handler.LogHandler;

@SpringBootTest
class LogTest {
    /**
     * Static so the handler method references can reach it; it is never cleared, so the expected
     * list assumes no other test writes to it.
     */
    static final List<ApiLog> LOGS = new ArrayList<>();

    @Test
    void logsEnabledCallsToEveryHandler(@Autowired App app) {
        // Calling through the injected bean goes through the proxy, so the advice runs; the
        // excluded third argument must not appear in the params.
        assertEquals("ann", app.greet("ann", 3, new Object()).block());
        // enable = false, so this call adds nothing to LOGS.
        app.off("bob");
        // The "own" prefix shows the overriding serialiser bean was used; the short signature
        // renders the arguments as (..).
        ApiLog log = new ApiLog("greet", "App.greet(..)", "own{\"name\":\"ann\",\"age\":3}");
        // Two identical entries, one from each handler, and none from off.
        assertEquals(List.of(log, log), LOGS);
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
        @Bean
        LogHandler first() {
            return LOGS::add;
        }

        @Bean
        LogHandler second() {
            return LOGS::add;
        }

        @Bean
        JoinPointSerialise own() {
            return new JoinPointSerialise() {
                public String serialise(JoinPoint joinPoint) {
                    return "own" + super.serialise(joinPoint);
                }
            };
        }

        @Log("greet")
        Mono<String> greet(String name, int age, @Log.Exclude Object exchange) {
            return Mono.just(name);
        }

        @Log(value = "off", enable = false)
        String off(String name) {
            return name;
        }
    }
}
