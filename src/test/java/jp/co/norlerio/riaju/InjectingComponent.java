package jp.co.norlerio.riaju;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import jp.co.norlerio.riaju.infra.InfraModule;

/**
 * For tests: an AppComponent (in place of DaggerAppComponent) whose inject(x) runs x's
 * generated MembersInjector, with each provider answering from InfraModule (the DAOs, built as its
 * factories build them), from AppWiring (the use cases, built as the component builds them) or from
 * the class's own constructor.
 */
public class InjectingComponent {

    private final AppWiring wiring;
    private final InfraModule infraModule = new InfraModule();
    private final Map<Class<?>, Object> singletons = new HashMap<>();

    private InjectingComponent(AppWiring wiring) {
        this.wiring = wiring;
    }

    /** Sets MyApplication.appComponent to a component over this wiring. */
    public static void install(AppWiring wiring) {
        InjectingComponent component = new InjectingComponent(wiring);
        MyApplication.appComponent = (AppComponent) Proxy.newProxyInstance(AppComponent.class.getClassLoader(),
                new Class<?>[]{AppComponent.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(component, args);
                    }
                    component.inject(args[0]);
                    return null;
                });
    }

    @SuppressWarnings("unchecked")
    private void inject(Object target) throws Exception {
        Class<?> injector = Class.forName(target.getClass().getName() + "_MembersInjector");
        for (Method create : injector.getMethods()) {
            if (create.getName().equals("create") && Modifier.isStatic(create.getModifiers())) {
                Type[] types = create.getGenericParameterTypes();
                Object[] providers = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    Class<?> type = (Class<?>) ((ParameterizedType) types[i]).getActualTypeArguments()[0];
                    providers[i] = (Provider<Object>) () -> get(type);
                }
                ((MembersInjector<Object>) create.invoke(null, providers)).injectMembers(target);
                return;
            }
        }
        throw new IllegalStateException("no injector for " + target);
    }

    private Object get(Class<?> type) {
        try {
            if (type == Context.class) {
                return wiring.context;
            }
            if (singletons.containsKey(type)) {
                return singletons.get(type);
            }
            for (java.lang.reflect.Field field : AppWiring.class.getFields()) {
                Type fieldType = field.getGenericType();
                if (fieldType instanceof ParameterizedType
                        && ((ParameterizedType) fieldType).getActualTypeArguments()[0] == type) {
                    return ((Provider<?>) field.get(wiring)).get();
                }
            }
            for (Method method : AppWiring.class.getMethods()) {
                if (method.getReturnType() == type && method.getParameterTypes().length == 0) {
                    return method.invoke(wiring);
                }
            }
            for (Method method : InfraModule.class.getMethods()) {
                if (method.getReturnType() == type) {
                    Class<?>[] parameters = method.getParameterTypes();
                    Object[] args = new Object[parameters.length];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = get(parameters[i]);
                    }
                    Object value = method.invoke(infraModule, args);
                    if (method.isAnnotationPresent(javax.inject.Singleton.class)) {
                        singletons.put(type, value);
                    }
                    return value;
                }
            }
            // what DomainModule makes with the class's own constructor (RetryEpisodeUtil, ChatHistoryUtil)
            if (type.getConstructors().length == 1) {
                java.lang.reflect.Constructor<?> constructor = type.getConstructors()[0];
                Class<?>[] parameters = constructor.getParameterTypes();
                Object[] args = new Object[parameters.length];
                for (int i = 0; i < args.length; i++) {
                    args[i] = get(parameters[i]);
                }
                return constructor.newInstance(args);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("nothing provides " + type);
    }
}
