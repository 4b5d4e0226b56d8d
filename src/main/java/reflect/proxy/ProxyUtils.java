/*
 * Builds dynamic proxies for a single interface whose calls are forwarded to a delegate object.
 * Each call is resolved by name in the delegate's own class loader. createHandler returns null for
 * a null delegate, and newProxy returns null for a null handler, so a missing delegate yields a
 * null proxy rather than a failing one.
 */
package reflect.proxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class ProxyUtils {
    
    @Nullable
    public static <T> T newProxy(@NonNull Class<T> parentInterface, @Nullable InvocationHandler handler) {
        if (handler == null) {
            return null;
        } else {
            // The proxy class is defined in the loader that loaded ProxyUtils, which must be able
            // to see parentInterface.
            ClassLoader loader = ProxyUtils.class.getClassLoader();
            Class<?>[] interfaces = {parentInterface};
            Object proxyInstance = Proxy.newProxyInstance(loader, interfaces, handler);
            return parentInterface.cast(proxyInstance);
        }
    }
    
    @Nullable
    @RequiresApi(19)
    public static InvocationHandler createHandler(@Nullable Object delegate) {
        return delegate == null ? null : new DelegatingInvocationHandler(delegate);
    }
    
    @RequiresApi(19)
    public static final class DelegatingInvocationHandler implements InvocationHandler {
        public final Object target;
    
        public DelegatingInvocationHandler(@NonNull Object target) {
            this.target = target;
        }
    
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ClassLoader loader = this.target.getClass().getClassLoader();
        
            try {
                String declaringClassName = method.getDeclaringClass().getName();
                // The declaring type is looked up by name in the delegate's loader, because a
                // class with the same name loaded elsewhere is a distinct Class object.
                Class<?> targetClass = Class.forName(declaringClassName, true, loader);
            
                Class<?>[] classes = method.getParameterTypes();
                // Only methods declared directly on that type are found. The parameter classes
                // come from the proxy side, so the delegate's loader must resolve them to the same
                // classes.
                Method targetMethod = targetClass.getDeclaredMethod(method.getName(), classes);
                return targetMethod.invoke(this.target, args);
            } catch (InvocationTargetException e) {
                // The delegate's own exception is rethrown unwrapped, so callers see it instead of
                // an InvocationTargetException.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e) {
                // Failures to find or access the method are wrapped in an unchecked
                // RuntimeException that names the method.
                throw new RuntimeException("Reflection failed for method " + method, e);
            }
        }
    }
}
