/*
 * Holds settings for multi-tag locating: three lock integers and five profiles. Each Profile pairs
 * a level, a time and a volume with three SetAttribute entries that carry the same values as
 * decimal strings under fixed attribute numbers. The Profile setters update both the int field and
 * the matching attribute, so the two stay equal. getProfiles gathers the five profiles in a fixed
 * order: detection, low, medium, high, max.
 */
package com.zebra.rfid.api3;

public class MultiLocateParams {
    
    /**
     * These three defaults are used by the no-argument and profile constructors; only the
     * three-int constructor replaces them.
     */
    public int lock_on=15;
    public int lock_off=10;
    public int lock_off_time=2;
    
    /**
     * Profile is a non-static inner class, so each Profile is bound to an enclosing
     * MultiLocateParams instance and must be created through one.
     */
    public class Profile {
        int level;
        int time;
        int volume;
        
        /**
         * The slots are fixed: index 0 mirrors level, 1 mirrors time and 2 mirrors volume, and the
         * setters below rely on this order.
         */
        SetAttribute[] attributes = new SetAttribute[3];
        
        /**
         * For example, the detection profile below, (1, 600, 1, 1955, 1956, 2035), gets attributes
         * numbered 1955, 1956 and 2035 with values "1", "600" and "1".
         */
        Profile(int level, int time, int volume, int attLevel, int attTime, int attVolume) {
            this.level = level;
            this.time = time;
            this.volume = volume;
            
            attributes[0] = new SetAttribute();
            attributes[0].setAtttype("B");
            attributes[0].setAttnum(attLevel);
            attributes[0].setAttvalue(new Integer(level).toString());
            
            attributes[1] = new SetAttribute();
            attributes[1].setAtttype("W");
            attributes[1].setAttnum(attTime);
            attributes[1].setAttvalue(new Integer(time).toString());
            
            attributes[2] = new SetAttribute();
            attributes[2].setAtttype("B");
            attributes[2].setAttnum(attVolume);
            attributes[2].setAttvalue(new Integer(volume).toString());
        }
        
        /**
         * Returns the live array, so changes made through it alter this profile.
         */
        SetAttribute[] getAttributes() {
            return attributes;
        }

        public int getLevel() {
            return level;
        }

        public int getTime() {
            return time;
        }

        public int getVolume() {
            return volume;
        }

        public void setLevel(int level) {
            this.level=level;
            // Keeps attribute slot 0 in step with the field; package code that writes the level
            // field directly skips this update.
            attributes[0].setAttvalue(new Integer(level).toString());
        }

        public void setTime(int time) {
            this.time=time;
            attributes[1].setAttvalue(new Integer(time).toString());
        }

        public void setVolume(int volume) {
            this.volume=volume;
            attributes[2].setAttvalue(new Integer(volume).toString());
        }
    }
    
    /**
     * Field initializers run before any constructor body, so every instance starts with these
     * defaults, and the five-profile constructor then overwrites them.
     */
    Profile detectionProfile = new Profile(1, 600, 1, 1955, 1956, 2035);
    Profile lowProfile = new Profile(20, 400, 1, 1957, 1958, 2036);
    Profile mediumProfile = new Profile(40, 200, 2, 1959, 1960, 2037);
    Profile highProfile = new Profile(60, 100, 2, 1961, 1962, 2038);
    Profile maxProfile = new Profile(80, 50, 3, 1963, 1964, 2039);
    
    public MultiLocateParams() {

    }
    public MultiLocateParams(int lock_on, int lock_off, int lock_off_time) 
    {
    this.lock_on = lock_on;
    this.lock_off = lock_off;
    this.lock_off_time = lock_off_time;  
    }
     
    public MultiLocateParams(Profile detectionProfile, Profile lowProfile, Profile mediumProfile, Profile highProfile, Profile maxProfile) {
        this.detectionProfile = detectionProfile;
        this.lowProfile = lowProfile;
        this.mediumProfile = mediumProfile;
        this.highProfile = highProfile;
        this.maxProfile = maxProfile;
    }
    
    /**
     * Builds a new array on each call but holds the same Profile objects, so edits to its elements
     * reach this instance; a profile set to null through a setter shows up as a null element.
     */
    Profile[] getProfiles() {
        Profile[] profiles = {detectionProfile, lowProfile, mediumProfile, highProfile, maxProfile};
        return profiles;
    }

    public Profile getDetectionProfile() {
        return detectionProfile;
    }

    public Profile getHighProfile() {
        return highProfile;
    }

    public Profile getLowProfile() {
        return lowProfile;
    }

    public Profile getMaxProfile() {
        return maxProfile;
    }

    public Profile getMediumProfile() {
        return mediumProfile;
    }

    public void setDetectionProfile(Profile detectionProfile) {
        this.detectionProfile = detectionProfile;
    }

    public void setHighProfile(Profile highProfile) {
        this.highProfile = highProfile;
    }

    public void setLowProfile(Profile lowProfile) {
        this.lowProfile = lowProfile;
    }

    public void setMaxProfile(Profile maxProfile) {
        this.maxProfile = maxProfile;
    }

    public void setMediumProfile(Profile mediumProfile) {
        this.mediumProfile = mediumProfile;
    }
}
