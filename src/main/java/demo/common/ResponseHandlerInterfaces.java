/*
 * Declares the callbacks the reader layer uses to tell screens about a connected reader and about
 * each tag response, which carries a flag about its addition to the list.
 */
package demo.common;

import com.zebra.rfid.api3.ReaderDevice;

import demo.inventory.InventoryListItem;

/** Callbacks from the reader layer to the screens. */
public class ResponseHandlerInterfaces {

    public interface ReaderDeviceFoundHandler {
        void ReaderDeviceConnected(ReaderDevice device);
    }

    public interface ResponseTagHandler {
        void handleTagResponse(InventoryListItem inventoryListItem, Boolean isAddedToList);
    }
}
