/*
 * Mutable holder for one track: its name and author, image and audio URLs, paging counters (total,
 * page, count, index, offset), playback settings (speed, tempo, level, volume), a duration and an
 * enabled flag. Every field is public and has a setter, so callers may use either the fields or
 * the accessors. No method checks or converts a value; each getter returns the field exactly as it
 * was last set.
 */
package app.model;

public class TrackInfo {
    public String name;
    public int total;
    public int page;
    public int count;
    public String imageUrl;
    public String audioUrl;
    public int speed;
    public int tempo;
    public int level;
    public int volume;
    /**
     * The only long field; getDuration and setDuration use long as well.
     */
    public long duration;
    /**
     * Read through isEnabled rather than a get-prefixed getter.
     */
    public boolean enabled;
    public String author;
    public int index;
    /**
     * Has a setter but no getter, so it can only be read through the public field.
     */
    public int offset;

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getTempo() {
        return tempo;
    }

    public int getVolume() {
        return volume;
    }

    public long getDuration() {
        return duration;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getPage() {
        return page;
    }

    public int getSpeed() {
        return speed;
    }

    public String getAuthor() {
        return author;
    }

    public int getIndex() {
        return index;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTempo(int tempo) {
        this.tempo = tempo;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
