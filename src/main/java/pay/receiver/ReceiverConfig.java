/*
 * Empty type that the pay result receiver's constructor accepts and ignores.
 */
package pay.receiver;

public class ReceiverConfig {
}
