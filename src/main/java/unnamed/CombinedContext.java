package unnamed;

/**
 * A context of two or more elements: the elements of left, then element. Elements made by the
 * Kotlin side (a Kotlin dispatcher, a Job of kotlinx) are kept as they are, so a context that went
 * through Kotlin code loses nothing.
 */
public final class CombinedContext implements CoroutineContext, java.io.Serializable {
    public final CoroutineContext left;
    public final kotlin.coroutines.CoroutineContext.Element element;

    public CombinedContext(CoroutineContext left, kotlin.coroutines.CoroutineContext.Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        kotlin.coroutines.CoroutineContext.Element found = find(this, key);
        return found instanceof ContextElement ? (ContextElement) found : null;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return remove(this, key);
    }

    @Override
    public final Object fold(ComposeFunction operation, Object initial) {
        return operation.invoke(this.left.fold(operation, initial), this.element);
    }

    private int size() {
        int count = 1;
        for (CoroutineContext cur = this.left; cur != EmptyContext.INSTANCE; count++) {
            if (!(cur instanceof CombinedContext)) {
                return count + 1;
            }
            cur = ((CombinedContext) cur).left;
        }
        return count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedContext) || ((CombinedContext) other).size() != size()) {
            return false;
        }
        // Same elements in any order: every element of this one is found in the other.
        CombinedContext that = (CombinedContext) other;
        CoroutineContext cur = this;
        while (cur instanceof CombinedContext) {
            kotlin.coroutines.CoroutineContext.Element e = ((CombinedContext) cur).element;
            if (!e.equals(find(that, e.getKey()))) {
                return false;
            }
            cur = ((CombinedContext) cur).left;
        }
        return cur == EmptyContext.INSTANCE || ((ContextElement) cur).equals(find(that, ((ContextElement) cur).getKey()));
    }

    @Override
    public final int hashCode() {
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        forEach(this, e -> {
            if (sb.length() > 1) {
                sb.append(", ");
            }
            sb.append(e);
        });
        return sb.append(']').toString();
    }

    /**
     * The Kotlin interceptor and job keys and the Java ones name the same slots.
     */
    static Object normalize(Object key) {
        if (key == JobBase.KEY) {
            return kotlinx.coroutines.Job.Key;
        }
        return key == kotlin.coroutines.ContinuationInterceptor.Key ? ContinuationInterceptor.KEY : key;
    }

    public static boolean sameKey(Object a, Object b) {
        return normalize(a) == normalize(b);
    }

    private interface Visitor {
        void visit(kotlin.coroutines.CoroutineContext.Element element);
    }

    // Elements left to right, without the fold's function objects.
    private static void forEach(kotlin.coroutines.CoroutineContext context, Visitor visitor) {
        if (context instanceof CombinedContext) {
            CombinedContext combined = (CombinedContext) context;
            forEach(combined.left, visitor);
            visitor.visit(combined.element);
        } else if (context instanceof kotlin.coroutines.CoroutineContext.Element) {
            visitor.visit((kotlin.coroutines.CoroutineContext.Element) context);
        } else if (context != EmptyContext.INSTANCE) {
            // A context made on the Kotlin side.
            context.fold(null, (acc, e) -> {
                visitor.visit(e);
                return null;
            });
        }
    }

    /**
     * The element of context under key (Java or Kotlin key), or null.
     */
    public static kotlin.coroutines.CoroutineContext.Element find(kotlin.coroutines.CoroutineContext context, Object key) {
        Object wanted = normalize(key);
        for (kotlin.coroutines.CoroutineContext cur = context; ; ) {
            if (cur instanceof CombinedContext) {
                CombinedContext combined = (CombinedContext) cur;
                // The last added element wins, so the search goes right to left.
                if (normalize(combined.element.getKey()) == wanted) {
                    return combined.element;
                }
                cur = combined.left;
            } else if (cur instanceof kotlin.coroutines.CoroutineContext.Element) {
                kotlin.coroutines.CoroutineContext.Element e = (kotlin.coroutines.CoroutineContext.Element) cur;
                return normalize(e.getKey()) == wanted ? e : null;
            } else {
                return null;
            }
        }
    }

    /**
     * context without the element under key.
     */
    public static CoroutineContext remove(CoroutineContext context, Object key) {
        if (find(context, key) == null) {
            return context;
        }
        CoroutineContext[] result = {EmptyContext.INSTANCE};
        Object wanted = normalize(key);
        forEach(context, e -> {
            if (normalize(e.getKey()) != wanted) {
                result[0] = append(result[0], e);
            }
        });
        return result[0];
    }

    private static CoroutineContext append(CoroutineContext left, kotlin.coroutines.CoroutineContext.Element element) {
        if (left == EmptyContext.INSTANCE && element instanceof ContextElement) {
            return (ContextElement) element;
        }
        return new CombinedContext(left, element);
    }

    /**
     * A Kotlin context seen as a Java one; the elements stay the same objects.
     */
    public static CoroutineContext wrap(kotlin.coroutines.CoroutineContext context) {
        if (context instanceof CoroutineContext) {
            return (CoroutineContext) context;
        }
        CoroutineContext[] result = {EmptyContext.INSTANCE};
        forEach(context, e -> result[0] = append(result[0], e));
        return result[0];
    }

    /**
     * context with the elements of other, which replace those under the same keys. The interceptor
     * is kept last, where lookups find it fastest.
     */
    public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
        if (other == EmptyContext.INSTANCE) {
            return context;
        }
        CoroutineContext[] result = {context};
        forEach(other, e -> {
            CoroutineContext removed = remove(result[0], e.getKey());
            if (removed == EmptyContext.INSTANCE) {
                result[0] = append(EmptyContext.INSTANCE, e);
                return;
            }
            kotlin.coroutines.CoroutineContext.Element interceptor = find(removed, ContinuationInterceptor.KEY);
            if (interceptor == null) {
                result[0] = new CombinedContext(removed, e);
                return;
            }
            CoroutineContext rest = remove(removed, ContinuationInterceptor.KEY);
            result[0] = new CombinedContext(append(rest, e), interceptor);
        });
        return result[0];
    }
}
