/*
 * Creates default collaborators by reflection. getNewInstanceM and getNewInstanceP read the
 * generic type arguments of an object's superclass and instantiate the argument at index i through
 * its no-argument constructor. When no argument can be found or built, they fall back to a plain
 * KtBaseModel or KtBasePresenter. getInstance returns the type argument itself without
 * instantiating it.
 */
package com.bradetro.frame.base;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class Tutil {
    private static final String TAG = "Tutil";

    /**
     * If the direct superclass is not parameterized, the search climbs one level and retries. For
     * Sub extends Mid and Mid extends Base<X>, the first pass sees raw Mid, recurses with
     * Mid.class, finds Base<X> and returns new X() for i = 0. The search stops with the default at
     * KtBasePresenter or Object.
     */
    public static <T> T getNewInstanceM(Object o, int i) {
        try {
            Type type;
            if (o != null) {
                if (o instanceof Class) type = ((Class) o).getGenericSuperclass();
                else type = o.getClass().getGenericSuperclass();

                if (type instanceof ParameterizedType) {
                    Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                    // A type argument that is itself generic, or a type variable, is not a Class,
                    // so the cast throws ClassCastException and the catch returns the default; i
                    // must be a valid index into the argument list.
                    return (T) ((Class) types[i]).newInstance();
                } else {
                    Class c;
                    if (o instanceof Class) c = ((Class) o).getSuperclass();
                    else c = o.getClass().getSuperclass();

                    if (c == KtBasePresenter.class || c == Object.class) {
                        return (T) new KtBaseModel();
                    } else {
                        return getNewInstanceM(c, i);
                    }
                }
            } else {
                return (T) new KtBaseModel();
            }
        } catch (java.lang.InstantiationException e) {
            Log.e(TAG, "getNewInstance(Tutil.java:51)-->>" + e.getLocalizedMessage());
            return (T) new KtBaseModel();
        } catch (IllegalAccessException e) {
            Log.e(TAG, "getNewInstance(Tutil.java:52)-->>" + e.getLocalizedMessage());
            return (T) new KtBaseModel();
        } catch (ClassCastException e) {
            Log.e(TAG, "getNewInstance(Tutil.java:54)-->>" + e.getLocalizedMessage());
            return (T) new KtBaseModel();
        }
    }

    /**
     * Uses the same superclass search as getNewInstanceM, but it stops at KtBaseActivity or Object
     * and falls back to a new KtBasePresenter.
     */
    public static <T> T getNewInstanceP(Object o, int i) {
        try {
            Type type;
            if (o != null) {
                if (o instanceof Class) type = ((Class) o).getGenericSuperclass();
                else type = o.getClass().getGenericSuperclass();

                if (type instanceof ParameterizedType) {
                    Type[] types = ((ParameterizedType) type).getActualTypeArguments();
                    return (T) ((Class) types[i]).newInstance();
                } else {
                    Class c;
                    if (o instanceof Class) c = ((Class) o).getSuperclass();
                    else c = o.getClass().getSuperclass();

                    if (c == KtBaseActivity.class || c == Object.class) {
                        return (T) new KtBasePresenter();
                    } else {
                        return getNewInstanceP(c, i);
                    }
                }
            } else {
                return (T) new KtBasePresenter();
            }
        } catch (java.lang.InstantiationException e) {
            Log.e(TAG, "getNewInstance(Tutil.java:51)-->>" + e.getLocalizedMessage());
            return (T) new KtBasePresenter();
        } catch (IllegalAccessException e) {
            Log.e(TAG, "getNewInstance(Tutil.java:52)-->>" + e.getLocalizedMessage());
            return (T) new KtBasePresenter();
        } catch (ClassCastException e) {
            Log.e(TAG, "getNewInstance(Tutil.java:54)-->>" + e.getLocalizedMessage());
            return (T) new KtBasePresenter();
        }
    }

    public static <T> T getInstance(Object o, int i) {
        if (o != null) {
            // This always inspects o.getClass(), so passing a Class inspects Class itself, and the
            // direct superclass must be parameterized or the cast throws.
            Type type = o.getClass().getGenericSuperclass();
            return (T) ((ParameterizedType) type).getActualTypeArguments()[i];
        }
        return null;
    }

    public static <T> T checkNotNull(T object) {
        return Objects.requireNonNull(object);
    }
}
