// Stand-in for the unserved pickerview (com.jzxiang.pickerview): which fields the time picker
// offers; ALL is date and time.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
