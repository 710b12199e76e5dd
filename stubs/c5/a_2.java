// Stand-in for a factory that creates an object on demand.
package c5;

public interface a_2 {
    Object create();
}
