// Stand-in for Material's navigation bar item-selected listener (the menu callback reads the owner from it).
package g9;

public interface n_2 {
}
