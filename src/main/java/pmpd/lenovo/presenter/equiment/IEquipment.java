/*
 * Lets a view ask its presenter to drop the current device connection.
 */
package pmpd.lenovo.presenter.equiment;

public interface IEquipment {

    void disconnect();
}
