// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package bb;

public class v_2 {
}
