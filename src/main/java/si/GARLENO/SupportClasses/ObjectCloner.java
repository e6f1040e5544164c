/*
 * Deep-copies an object graph by serializing it into an in-memory byte array and reading a new
 * graph back from those bytes; any failure is logged and rethrown to the caller.
 */
package si.GARLENO.SupportClasses;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectCloner {

    // so that nobody can accidentally create an ObjectCloner object
    private ObjectCloner() { }

    // Deep copy by serializing the object to memory and reading it back
    public static Object deepCopy(Object oldObj) throws Exception {
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        try
        {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            // Every object reachable from oldObj must be Serializable, or this throws
            // NotSerializableException.
            oos.writeObject(oldObj);

            // Flushing pushes buffered bytes into bos before toByteArray copies them out.
            oos.flush();
            ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray());
            ois = new ObjectInputStream(bin);
            return ois.readObject();
        }
        catch (Exception ex)
        {
            CommonFunctions.crashlyticsLog(ex, "deepCopy");
            throw(ex);
        }
        finally
        {
            // A stream stays null if its construction failed, so each is closed only when it was
            // opened.
            if (oos != null)
                oos.close();

            if (ois != null)
                ois.close();
        }
    }


}
