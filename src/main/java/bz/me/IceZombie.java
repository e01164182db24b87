/*
 * Declares an empty public class with no fields or methods.
 */
package bz.me;

public class IceZombie {

}
