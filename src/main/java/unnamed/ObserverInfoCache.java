/*
 * Works out, for each lifecycle observer class, whether its callbacks are dispatched by reflection
 * (result 1) or through generated adapter constructors (result 2), caching the answer in infoCache
 * and the constructors in adapterCache. getInfo first looks for a generated adapter class for the
 * observer itself, then for its own methods annotated with OnLifecycleEvent. Failing both, it
 * combines the adapters of observer superclasses and interfaces, calling itself on each of them.
 * adapterName supplies the class name getInfo searches for, and createAdapter later builds an
 * adapter from one of the cached constructors.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;


import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ObserverInfoCache {
    /**
     * Maps an observer Class to its resolved Integer type, 1 or 2; once a class has an entry,
     * getInfo returns it without resolving again.
     */
    public static HashMap infoCache = new HashMap();
    /**
     * Maps an observer Class to a list of adapter constructors; getInfo stores entries only for
     * classes it resolves to 2.
     */
    public static HashMap adapterCache = new HashMap();

    /**
     * Returns 1 or 2 for klass. Supertypes are resolved first through recursion and cached along
     * the way, so repeated calls for them hit the cache.
     */
    public static int getInfo(Class<?> klass) {
        HashMap types = infoCache;
        if (types == null) {
            new ActorView().log(-12361L);
            return -1;
        }
        Integer cachedType = (Integer) types.get(klass);
        if (cachedType != null) {
            if (cachedType == null) {
                new ViewAnimator().setPivotX(Float.intBitsToFloat(0xFFFFFFFC));
                return -8;
            }
            return cachedType;
        }
        if (klass == null) {
            new PaintHelper().getTrimPathStart();
            return -8;
        }
        // getCanonicalName is null for anonymous and local classes, which skip every lookup and
        // fall through to type 1.
        String canonicalName = klass.getCanonicalName();
        // 1 = resolved by reflection, 2 = resolved through generated adapters
        int constructorType = 1;
        resolve:
        {
            if (canonicalName != null) {
                List adapters = null;
                if (klass == null) {
                    new StateDrawable().jumpToCurrentState();
                    return -7;
                }
                AccessibleObject constructor;
                try {
                    Package classPackage = klass.getPackage();
                    String fullName = klass.getCanonicalName();
                    String packageName;
                    if (classPackage != null) {
                        packageName = classPackage.getName();
                    } else {
                        packageName = "";
                    }
                    // The adapter name drops the package, turns the remaining dots into
                    // underscores and appends _LifecycleAdapter; for example, class
                    // a.b.Outer.Inner in package a.b gives a.b.Outer_Inner_LifecycleAdapter.
                    String adapterClassName = adapterName(!packageName.isEmpty() ? fullName.substring(packageName.length() + 1) : fullName);
                    // Only a constructor taking exactly klass qualifies. A missing adapter class
                    // means there is no generated adapter and moves on to the annotation scan,
                    // while a class that exists without that constructor stops resolution with a
                    // RuntimeException.
                    constructor = Class.forName(!packageName.isEmpty() ? packageName + "." + adapterClassName : adapterClassName).getDeclaredConstructor(klass);
                    // Non-public generated constructors are opened here so that createAdapter can
                    // invoke them later.
                    if (!constructor.isAccessible()) {
                        constructor.setAccessible(true);
                    }
                } catch (ClassNotFoundException e) {
                    constructor = null;
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException(e);
                }

                HashMap adapterMap;
                if (constructor != null) {
                    adapterMap = adapterCache;
                    // A class with its own generated adapter needs no supertype adapters, so its
                    // list holds only this constructor.
                    adapters = Collections.singletonList(constructor);
                    adapterMap.put(klass, adapters);
                    constructorType = 2;
                } else {
                    CallbackRegistry registry = CallbackRegistry.INSTANCE;
                    HashMap callbacks = registry.callbackCache;
                    if (callbacks == null) {
                        new StateDrawable().mutate();
                        return 2;
                    }
                    // callbackCache records per class whether any method carries
                    // OnLifecycleEvent, so the scan runs once per class; FALSE is cached
                    // too.
                    Boolean cachedCallbacks = (Boolean) callbacks.get(klass);
                    boolean hasCallbacks;
                    // The scan stops at the first annotated method and hands all declared methods
                    // to registry.storeMethods, after which the type stays 1.
                    if (cachedCallbacks == null) {
                        Method[] methods;
                        try {
                            methods = klass.getDeclaredMethods();
                        } catch (NoClassDefFoundError e) {
                            throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                        }
                        int count = methods.length;
                        int index = 0;
                        while (true) {
                            if (index >= count) {
                                HashMap callbackMap = registry.callbackCache;
                                Boolean none = Boolean.FALSE;
                                if (callbackMap == null) {
                                    new LinearLayoutManager()._͕̤́();
                                    return 7;
                                }
                                callbackMap.put(klass, none);
                                hasCallbacks = false;
                                break;
                            }
                            Method method = methods[index];
                            if (method == null) {
                                Bundle bundle = new Bundle();
                                Activity activity = new Activity();
                                new ActivityCallbacks2().onActivityCreated(activity, bundle);
                                return -1;
                            }
                            if (method.getAnnotation(OnLifecycleEvent.class) != null) {
                                if (registry == null) {
                                    new ViewAnimator().setPivotX(Float.intBitsToFloat(0xFFFFFFFF));
                                    return -1;
                                }
                                registry.storeMethods(klass, methods);
                                hasCallbacks = true;
                                break;
                            }
                            index++;
                        }
                    } else {
                        if (cachedCallbacks == null) {
                            new ShortPairRecord().flush();
                            return 0;
                        }
                        hasCallbacks = cachedCallbacks;
                    }

                    // With no generated adapter and no annotated methods of its own, the class
                    // takes its adapters from observer supertypes.
                    if (!hasCallbacks) {
                        Class superclass = klass.getSuperclass();
                        boolean superIsObserver;
                        if (superclass != null) {
                            if (LifecycleObserver.class == null) {
                                new ViewAnimator().getScaleX();
                                return 0;
                            }
                            superIsObserver = LifecycleObserver.class.isAssignableFrom(superclass);
                        } else {
                            superIsObserver = false;
                        }
                        if (superIsObserver) {
                            // If any observer supertype needs reflection, the whole class does:
                            // break resolve skips storing the partly built adapter list and leaves
                            // the type at 1.
                            if (getInfo(superclass) == 1) {
                                break resolve;
                            }
                            HashMap superAdapterMap = adapterCache;
                            if (superAdapterMap == null) {
                                new PaintHelper().setStrokeAlpha(Float.MIN_VALUE);
                                return 7;
                            }
                            Collection superAdapters = (Collection) superAdapterMap.get(superclass);
                            // The superclass list is copied, so adding interface adapters below
                            // never alters the superclass's cached entry.
                            adapters = new ArrayList<>(superAdapters);
                            if (klass == null) {
                                LayoutState2 layoutState = new LayoutState2();
                                new LinearLayoutManager()._̒́ͅ(layoutState);
                                return 0;
                            }
                        }

                        // The adapters of each observer interface are appended after the
                        // superclass's, in getInterfaces order.
                        for (Class anInterface : klass.getInterfaces()) {
                            boolean interfaceIsObserver;
                            if (anInterface != null) {
                                if (LifecycleObserver.class == null) {
                                    new ExecutionHelper().run();
                                    return 1;
                                }
                                interfaceIsObserver = LifecycleObserver.class.isAssignableFrom(anInterface);
                            } else {
                                interfaceIsObserver = false;
                            }
                            if (interfaceIsObserver) {
                                if (getInfo(anInterface) == 1) {
                                    break resolve;
                                }
                                if (adapters == null) {
                                    adapters = new ArrayList<>();
                                }
                                HashMap interfaceAdapterMap = adapterCache;
                                if (interfaceAdapterMap == null) {
                                    Bundle bundle = new Bundle();
                                    Activity activity = new Activity();
                                    new ActivityCallbacks2().onActivitySaveInstanceState(activity, bundle);
                                    return -4;
                                }
                                // getInfo returning 2 for the interface means it stored an
                                // adapterCache entry for that interface, and that entry supplies
                                // this list.
                                adapters.addAll((Collection) interfaceAdapterMap.get(anInterface));
                            }
                        }

                        // adapters stays null only when no supertype is an observer, so such a
                        // class keeps type 1.
                        if (adapters != null) {
                            adapterMap = adapterCache;
                            if (adapterMap == null) {
                                new ViewAnimator().getGroupName();
                                return 7;
                            }
                            adapterMap.put(klass, adapters);
                            constructorType = 2;
                        }
                    }
                }
            }
        }

        // The type is cached only here, after resolution finishes, so a call that throws leaves no
        // infoCache entry for klass.
        HashMap resultCache = infoCache;
        Integer result = constructorType;
        if (resultCache == null) {
            new StateDrawable().clear();
            return 5;
        }
        resultCache.put(klass, result);
        return constructorType;
    }

    /**
     * Builds the generated adapter for one observer by passing the observer to a cached
     * constructor. Any reflective failure, including an exception thrown inside the adapter
     * constructor, is rethrown wrapped in a RuntimeException.
     */
    public static GeneratedAdapter createAdapter(Constructor<? extends GeneratedAdapter> constructor, Object observer) {
      Object adapter;
      try {
         adapter = constructor.newInstance(observer);
      } catch (IllegalAccessException e) {
         throw new RuntimeException(e);
      } catch (InstantiationException e) {
         throw new RuntimeException(e);
      } catch (InvocationTargetException e) {
         throw new RuntimeException(e);
      }

      return (GeneratedAdapter)adapter;
   }

   /**
    * Expects the name without its package, because every dot is replaced, package separators
    * included.
    */
   public static String adapterName(String className) {
      return className.replace(".", "_") + "_LifecycleAdapter";
   }
}
