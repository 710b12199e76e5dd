package functions;

/** A function object of no arguments (a LambdaBase of arity 0). */
public interface Action {
    Object invoke();
}
