#!/bin/sh
# Stand-in for the device's "logcat -v threadtime", which LogReader runs on a device (there is no
# logcat off the device). LogReader is pointed at it through the system property
# "wgt.logcat.command", e.g. -Dwgt.logcat.command="sh stubs/standin/logcat.sh target/device.log".
# It follows the device log that the run writes to FILE (Robolectric's android.util.Log output:
# -Drobolectric.logging=FILE or ShadowLog.stream, lines "L/Tag: message"), from its start, and prints
# each entry as logcat does: time, the app's pid and tid, level, tag and message. It ends with the
# process that ran it.
# Usage: logcat.sh FILE
app=$PPID
tail -n +1 -F --pid="$app" "$1" 2>/dev/null | while IFS= read -r line; do
    case $line in
        [VDIWEFA]/*:*) ;;
        *) continue ;;
    esac
    level=${line%%/*}
    rest=${line#?/}
    tag=${rest%%: *}
    message=${rest#*: }
    printf '%s %5d %5d %s %s: %s\n' "$(date +'%m-%d %H:%M:%S.%3N')" "$app" "$app" "$level" "$tag" "$message"
done
