/*
 * Turns each game action into a tag byte followed by its fields, and turns such bytes back into an
 * action. writeCommand picks the branch by the action's runtime class and writes through
 * CommandWriter. readCommand reads the tag through ProtoReader and builds the matching class from
 * reads made in the same order. Neither method keeps state of its own, because the writer and
 * reader hold the stream position, so several commands can follow one another on a stream. The
 * private Objective properties at the end give goal entries the positional names that the writer
 * uses.
 */
package unnamed

/**
 * The wire form of the world's actions, moved out of LayoutStyles so the network code doesn't
 * wait on the UI helpers there. writeCommand and readCommand must stay mirror images.
 */
object CommandCodec {

    /**
     * Each command is one tag byte followed by its fields in a fixed order. readCommand must read
     * the same tag and fields in the same order, or every later command in the stream is misread.
     * Ints are widened with toLong, and booleans become one byte, 1 or 0.
     */
    @JvmStatic
    fun writeCommand(writer: CommandWriter, command: Action) {
        // Kotlin takes the first `is` branch that matches. If one action class ever extends
        // another, the subclass must come first or it is written under the parent's tag. Each
        // branch writes its own tag, and no branch writes more than one command.
        when (command) {
            is Command1 -> {
                // For example, Command1(3, -1, 7, true) produces byte 1, then varints 3, -1 and 7,
                // then byte 1. The tag 1 branch of readCommand takes these back in that order.
                writer.writeByte(1)
                // Int.toLong sign-extends the value, so -1 goes out as -1L and not 4294967295L.
                // The reader's readSignedLong().toInt() then yields -1 again.
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                // Each boolean takes exactly one byte. The matching readBoolean sits at the same
                // argument position in the tag 1 branch of readCommand.
                writer.writeByte(if (command.fourth) 1 else 0)
            }
            is Command2 -> {
                // Six ints and a trailing boolean byte. The tag 2 branch reads the same seven
                // values.
                writer.writeByte(2)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeVarint(command.sixth.toLong())
                writer.writeByte(if (command.seventh) 1 else 0)
            }
            is Command3 -> {
                // Tag 3 has the same six ints as tag 2 but no boolean. If the body of a tag 2
                // command were read as tag 3, the leftover boolean byte would be taken as the next
                // command's tag.
                writer.writeByte(3)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeVarint(command.sixth.toLong())
            }
            is Command4 -> {
                // Four ints with no flag. The tag 4 branch reads exactly four readSignedLong
                // values.
                writer.writeByte(4)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
            }
            is Command5 -> {
                // Command5 is written under tag 12. Tag 5 also builds Command5 when read, but this
                // writer never produces it.
                writer.writeByte(12)
                // All six fields are written here, so a stream from this writer never relies on
                // the zero that the tag 5 reader fills in.
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeVarint(command.sixth.toLong())
            }
            is Command6 -> {
                // Tag 50 lies outside the run of Command tags. Its body is eight ints and then a
                // boolean, so it is nine values long.
                writer.writeByte(50)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeVarint(command.sixth.toLong())
                writer.writeVarint(command.seventh.toLong())
                writer.writeVarint(command.eighth.toLong())
                writer.writeByte(if (command.ninth) 1 else 0)
            }
            is Command7 -> {
                // Three ints, read back by the tag 13 branch.
                writer.writeByte(13)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command8 -> {
                // Six ints, read back by the tag 14 branch.
                writer.writeByte(14)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeVarint(command.sixth.toLong())
            }
            is Command9 -> {
                // Three ints, read back by the tag 15 branch.
                writer.writeByte(15)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command10 -> {
                // Command10 is written under tag 25 with both booleans. Tag 19 is only read.
                writer.writeByte(25)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeVarint(command.sixth.toLong())
                // The seventh flag goes before the eighth. In readCommand the two readBoolean
                // calls sit in that argument order, and Kotlin evaluates arguments left to right.
                writer.writeByte(if (command.seventh) 1 else 0)
                writer.writeByte(if (command.eighth) 1 else 0)
            }
            is Command11 -> {
                // Tags 20 to 23 each carry only ints: three, three, four and four of them in turn.
                writer.writeByte(20)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command12 -> {
                writer.writeByte(21)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command13 -> {
                writer.writeByte(22)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
            }
            is Command14 -> {
                // Four ints, read back by the tag 23 branch.
                writer.writeByte(23)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
            }
            is Command15 -> {
                // Three varints come first, then the fourth field goes through writeSignedInt. The
                // tag 24 branch reads that field with readPackedInts.
                writer.writeByte(24)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeSignedInt(command.fourth)
            }
            is Command16 -> {
                // Three ints, read back by the tag 26 branch.
                writer.writeByte(26)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command17 -> {
                // Five ints come before the flag. The tag 27 branch reads five readSignedLong
                // values and then readBoolean.
                writer.writeByte(27)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeByte(if (command.sixth) 1 else 0)
            }
            is Command18 -> {
                // Tags 28 to 31 each carry three ints. Only the tag tells these four classes apart
                // when reading.
                writer.writeByte(28)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command19 -> {
                writer.writeByte(29)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command20 -> {
                writer.writeByte(30)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command21 -> {
                writer.writeByte(31)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command22 -> {
                // Five ints, read back by the tag 32 branch.
                writer.writeByte(32)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
            }
            is Command23 -> {
                writer.writeByte(33)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command24 -> {
                // Four ints, read back by the tag 34 branch.
                writer.writeByte(34)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
            }
            is Command25 -> {
                // Here the flag is the second field, between ints. The tag 35 branch therefore
                // calls readBoolean second.
                writer.writeByte(35)
                writer.writeVarint(command.first.toLong())
                writer.writeByte(if (command.second) 1 else 0)
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                // The last field is written with writeSignedInt and read back at the end with
                // readPackedInts.
                writer.writeSignedInt(command.fifth)
            }
            is Command26 -> {
                // Tags do not follow class numbering: Command26 uses tag 18 and Command27 uses tag
                // 17. The tag alone selects the class on read.
                writer.writeByte(18)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeByte(if (command.fourth) 1 else 0)
            }
            is Command27 -> {
                // Two ints, read back by the tag 17 branch.
                writer.writeByte(17)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
            }
            is Command28 -> {
                // The boolean comes second here, as it does for tag 35.
                writer.writeByte(51)
                writer.writeVarint(command.first.toLong())
                writer.writeByte(if (command.second) 1 else 0)
                writer.writeVarint(command.third.toLong())
                // The fourth field is passed without toLong, so it is already a Long. The tag 51
                // branch keeps it as a full Long with no toInt.
                writer.writeVarint(command.fourth)
            }
            is Command29 -> {
                // This has the same layout as tag 2, six ints and a flag, but it builds Command29.
                // Swapping the two tags would still decode without error, yet it would produce the
                // wrong class.
                writer.writeByte(16)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeVarint(command.sixth.toLong())
                writer.writeByte(if (command.seventh) 1 else 0)
            }
            is Command30 -> {
                // Tag 6 carries Command30 with three ints, even though the number is close to the
                // Command5 and Command32 tags.
                writer.writeByte(6)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command31 -> {
                // Five ints, read back by the tag 36 branch.
                writer.writeByte(36)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
            }
            is Command32 -> {
                // Command32 is written under tag 9 with all six fields. Tag 7 is only read.
                writer.writeByte(9)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeVarint(command.sixth.toLong())
            }
            is Command33 -> {
                // One int, then a flag byte.
                writer.writeByte(10)
                writer.writeVarint(command.first.toLong())
                writer.writeByte(if (command.second) 1 else 0)
            }
            is Command34 -> {
                // Two ints, read back by the tag 11 branch.
                writer.writeByte(11)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
            }
            is Command35 -> {
                // Tags 37 and 38 carry three ints and two ints.
                writer.writeByte(37)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command36 -> {
                writer.writeByte(38)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
            }
            is Command37 -> {
                // On the wire the int comes before the string. The reader keeps that order even
                // though the constructor takes the text first.
                writer.writeByte(39)
                writer.writeVarint(command.first.toLong())
                // The string goes through writeString, which readString mirrors in the tag 39
                // branch.
                writer.writeString(command.second)
            }
            is Command38 -> {
                // The layout matches tag 39, an int then the text. Command38's constructor takes
                // them in that same order, so the reader passes them straight through.
                writer.writeByte(40)
                writer.writeVarint(command.first.toLong())
                writer.writeString(command.second)
            }
            is Command39 -> {
                // writeBytes carries a raw byte array, which the tag 41 branch takes back with
                // readByteArray.
                writer.writeByte(41)
                writer.writeVarint(command.first.toLong())
                writer.writeBytes(command.second)
            }
            is Command40 -> {
                // Seven ints, the longest all-int body among the numbered Command tags.
                writer.writeByte(42)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeVarint(command.sixth.toLong())
                writer.writeVarint(command.seventh.toLong())
            }
            is Command41 -> {
                writer.writeByte(43)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                // The text sits between the third and fifth ints here. readCommand reads it in
                // this position and passes it to the constructor last.
                writer.writeString(command.fourth)
                // The fifth field follows the text. The reader holds it in a local named fourth.
                writer.writeVarint(command.fifth.toLong())
            }
            is Command42 -> {
                // Three ints, read back by the tag 44 branch.
                writer.writeByte(44)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
            }
            is Command43 -> {
                // The text is the second field here, so the tag 45 reader takes it right after the
                // first int.
                writer.writeByte(45)
                writer.writeVarint(command.first.toLong())
                writer.writeString(command.second)
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
            }
            is Command44 -> {
                // Tags 46 and 47 carry two ints, and five ints plus a flag.
                writer.writeByte(46)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
            }
            is Command45 -> {
                writer.writeByte(47)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeVarint(command.fourth.toLong())
                writer.writeVarint(command.fifth.toLong())
                writer.writeByte(if (command.sixth) 1 else 0)
            }
            is Command46 -> {
                writer.writeByte(48)
                // Reading goals writes nothing, so the bytes still go out as tag, then first, then
                // the count.
                val goals = command.goals
                writer.writeVarint(command.first.toLong())
                // The entry count precedes the entries. readCommand rejects counts above 100 with
                // ProtoException, so a longer list cannot be read back.
                writer.writeLength(goals.size)
                for (entry in goals) {
                    // entry.first and the names after it resolve to the private Objective
                    // properties at the end of the file. first maps to kind.
                    writer.writeVarint(entry.first.toLong())
                    // second is written as a Long without narrowing, and the reader keeps it as a
                    // full Long.
                    writer.writeVarint(entry.second)
                    // third to eighth map to year, company, town, otherTown, industry and
                    // deadline. Each entry therefore has eight values, and only the second is a
                    // full Long.
                    writer.writeVarint(entry.third.toLong())
                    writer.writeVarint(entry.fourth.toLong())
                    writer.writeVarint(entry.fifth.toLong())
                    writer.writeVarint(entry.sixth.toLong())
                    writer.writeVarint(entry.seventh.toLong())
                    writer.writeVarint(entry.eighth.toLong())
                }
            }
            is Command47 -> {
                // An int, two strings, two Longs, two ints and a final string. The tag 49 branch
                // reads them in that order.
                writer.writeByte(49)
                writer.writeVarint(command.first.toLong())
                writer.writeString(command.second)
                writer.writeString(command.third)
                // The fourth and fifth fields are written without toLong. The reader keeps both as
                // Long.
                writer.writeVarint(command.fourth)
                writer.writeVarint(command.fifth)
                writer.writeVarint(command.sixth.toLong())
                writer.writeVarint(command.seventh.toLong())
                writer.writeString(command.eighth)
            }
            is Command48 -> {
                // Tag 8 carries Command48 and puts its fourth field through writeSignedInt, as tag
                // 24 does. Its reader uses readPackedInts.
                writer.writeByte(8)
                writer.writeVarint(command.first.toLong())
                writer.writeVarint(command.second.toLong())
                writer.writeVarint(command.third.toLong())
                writer.writeSignedInt(command.fourth)
            }
            // Tags 52 and up are this build's own, one for each world action the older tags 1..51
            // have no form for.
            is ClearArea -> {
                // The company comes first, then two corners. Tag 55 uses the same five-int layout
                // for RemoveAreaCommand.
                writer.writeByte(52)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x0.toLong())
                writer.writeVarint(command.y0.toLong())
                writer.writeVarint(command.x1.toLong())
                writer.writeVarint(command.y1.toLong())
            }
            is SignalRangeAction -> {
                // The remove flag comes before the variant int. The tag 53 branch therefore reads
                // readBoolean seventh and one more int after it.
                writer.writeByte(53)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.startX.toLong())
                writer.writeVarint(command.startY.toLong())
                writer.writeVarint(command.endX.toLong())
                writer.writeVarint(command.endY.toLong())
                writer.writeVarint(command.shape.toLong())
                writer.writeByte(if (command.remove) 1 else 0)
                writer.writeVarint(command.variant.toLong())
            }
            is BridgeAction -> {
                // Six ints are followed by the maglev byte and then the tube byte.
                writer.writeByte(54)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x0.toLong())
                writer.writeVarint(command.y0.toLong())
                writer.writeVarint(command.x1.toLong())
                writer.writeVarint(command.y1.toLong())
                writer.writeVarint(command.style.toLong())
                writer.writeByte(if (command.maglev) 1 else 0)
                writer.writeByte(if (command.tube) 1 else 0)
            }
            is RemoveAreaCommand -> {
                // The layout is identical to tag 52, so only the tag separates clearing an area
                // from removing one.
                writer.writeByte(55)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x0.toLong())
                writer.writeVarint(command.y0.toLong())
                writer.writeVarint(command.x1.toLong())
                writer.writeVarint(command.y1.toLong())
            }
            is RoadConvertAction -> {
                // The company, the start and end coordinates, and the type make six ints.
                writer.writeByte(56)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.startX.toLong())
                writer.writeVarint(command.startY.toLong())
                writer.writeVarint(command.endX.toLong())
                writer.writeVarint(command.endY.toLong())
                writer.writeVarint(command.type.toLong())
            }
            is FleetRenameAction -> {
                // The name is the only string and comes last, after three ints.
                writer.writeByte(57)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.kind.toLong())
                writer.writeVarint(command.vehicle.toLong())
                writer.writeString(command.name)
            }
            is FleetRefitAction -> {
                // Four ints: the company, kind, vehicle and cargo.
                writer.writeByte(58)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.kind.toLong())
                writer.writeVarint(command.vehicle.toLong())
                writer.writeVarint(command.cargo.toLong())
            }
            is FleetServiceAction -> {
                // Three ints, then the stop flag.
                writer.writeByte(59)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.kind.toLong())
                writer.writeVarint(command.vehicle.toLong())
                writer.writeByte(if (command.stop) 1 else 0)
            }
            is CopyVehicle -> {
                // Five ints: the company, kind, vehicle, depot and count.
                writer.writeByte(60)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.kind.toLong())
                writer.writeVarint(command.vehicle.toLong())
                writer.writeVarint(command.depot.toLong())
                writer.writeVarint(command.count.toLong())
            }
            is BuyCraftSpec -> {
                // Tag 95 is the only tag above 86. Its body has the same shape as tag 61, five
                // ints and a flag.
                writer.writeByte(95)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.depot.toLong())
                writer.writeVarint(command.model.toLong())
                writer.writeVarint(command.cargo.toLong())
                writer.writeVarint(command.count.toLong())
                writer.writeByte(if (command.inherit) 1 else 0)
            }
            is RoadVehiclePurchaseAction -> {
                // Five ints, then the autoRoute flag.
                writer.writeByte(61)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.depot.toLong())
                writer.writeVarint(command.model.toLong())
                writer.writeVarint(command.cargo.toLong())
                writer.writeVarint(command.count.toLong())
                writer.writeByte(if (command.autoRoute) 1 else 0)
            }
            is PreferenceAction -> {
                // Two ints: the company and the value.
                writer.writeByte(62)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.value.toLong())
            }
            is RouteAction -> {
                writer.writeByte(63)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.kind.toLong())
                writer.writeVarint(command.vehicle.toLong())
                // Each station is cast to Number and narrowed with toInt, so a Long 5L goes out as
                // 5. An element that is not a Number makes the cast throw ClassCastException
                // before any station is written.
                writer.writeSignedInt(command.stations.map { (it as Number).toInt() }.toIntArray())
            }
            is AutoRouteToggleAction -> {
                // The company, then the enabled flag.
                writer.writeByte(64)
                writer.writeVarint(command.company.toLong())
                writer.writeByte(if (command.enabled) 1 else 0)
            }
            is LoanAction -> {
                // The amount is already a Long and the term is widened from Int. The tag 65 branch
                // keeps the amount as a Long.
                writer.writeByte(65)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.amount)
                writer.writeVarint(command.term.toLong())
            }
            is LoanRepayAction -> {
                // The company, then a Long amount.
                writer.writeByte(66)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.amount)
            }
            is ShareAction -> {
                // The buyer comes before the company, and tag 68 puts the seller in the same
                // place.
                writer.writeByte(67)
                writer.writeVarint(command.buyer.toLong())
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.count.toLong())
            }
            is ShareSellAction -> {
                writer.writeByte(68)
                writer.writeVarint(command.seller.toLong())
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.count.toLong())
            }
            is MaintenanceAction -> {
                // The company and one tile, x and y.
                writer.writeByte(69)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x.toLong())
                writer.writeVarint(command.y.toLong())
            }
            is PriceAction -> {
                // The company, station and fee.
                writer.writeByte(70)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.station.toLong())
                writer.writeVarint(command.fee.toLong())
            }
            is ScheduleAction -> {
                writer.writeByte(71)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.line.toLong())
                // start is written as a Long. The reader keeps it as the third argument without
                // narrowing.
                writer.writeVarint(command.start)
                writer.writeVarint(command.interval.toLong())
                writer.writeVarint(command.offset.toLong())
                writer.writeVarint(command.count.toLong())
            }
            is TransferAction -> {
                // Five ints, then the remove flag.
                writer.writeByte(72)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.kind.toLong())
                writer.writeVarint(command.fromId.toLong())
                writer.writeVarint(command.toId.toLong())
                writer.writeVarint(command.groupId.toLong())
                writer.writeByte(if (command.remove) 1 else 0)
            }
            is BuyTrainAction -> {
                // Seven ints and then the inherit flag, eight values in all.
                writer.writeByte(73)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.depot.toLong())
                writer.writeVarint(command.engine.toLong())
                writer.writeVarint(command.wagon.toLong())
                writer.writeVarint(command.wagons.toLong())
                writer.writeVarint(command.cargo.toLong())
                writer.writeVarint(command.count.toLong())
                writer.writeByte(if (command.inherit) 1 else 0)
            }
            is FundIndustryKey -> {
                // Tags 74, 76, 77 and 78 each carry two ints, the company first.
                writer.writeByte(74)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.kind.toLong())
            }
            is TerrainPaintAction -> {
                // The company, then x1, y1, x2 and y2 in that order.
                writer.writeByte(75)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x1.toLong())
                writer.writeVarint(command.y1.toLong())
                writer.writeVarint(command.x2.toLong())
                writer.writeVarint(command.y2.toLong())
            }
            is MergerAction -> {
                writer.writeByte(76)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.target.toLong())
            }
            is AcceptContract -> {
                writer.writeByte(77)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.contract.toLong())
            }
            is ContractCancelAction -> {
                writer.writeByte(78)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.contract.toLong())
            }
            is EditorIndustryAction -> {
                // The company, type, position and rotation make five ints.
                writer.writeByte(79)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.typeId.toLong())
                writer.writeVarint(command.x.toLong())
                writer.writeVarint(command.y.toLong())
                writer.writeVarint(command.rotation.toLong())
            }
            is Dock -> {
                // Tags 80, 82 and 83 each carry the company and one tile.
                writer.writeByte(80)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x.toLong())
                writer.writeVarint(command.y.toLong())
            }
            is TunnelAction -> {
                // The company and a tile, then the maglev flag.
                writer.writeByte(81)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x.toLong())
                writer.writeVarint(command.y.toLong())
                writer.writeByte(if (command.maglev) 1 else 0)
            }
            is SaltDepot -> {
                writer.writeByte(82)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x.toLong())
                writer.writeVarint(command.y.toLong())
            }
            is TramAction -> {
                writer.writeByte(83)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x.toLong())
                writer.writeVarint(command.y.toLong())
            }
            is WireCommand -> {
                // first is written after the end coordinates, and the remove flag comes last.
                writer.writeByte(84)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.sx.toLong())
                writer.writeVarint(command.sy.toLong())
                writer.writeVarint(command.ex.toLong())
                writer.writeVarint(command.ey.toLong())
                writer.writeVarint(command.first.toLong())
                writer.writeByte(if (command.remove) 1 else 0)
            }
            is SnowWorks -> {
                // The company and a tile, then the shed flag.
                writer.writeByte(85)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.x.toLong())
                writer.writeVarint(command.y.toLong())
                writer.writeByte(if (command.shed) 1 else 0)
            }
            is PrioritySetting -> {
                // Six ints, then the road flag and then the on flag.
                writer.writeByte(86)
                writer.writeVarint(command.company.toLong())
                writer.writeVarint(command.sx.toLong())
                writer.writeVarint(command.sy.toLong())
                writer.writeVarint(command.ex.toLong())
                writer.writeVarint(command.ey.toLong())
                writer.writeVarint(command.first.toLong())
                writer.writeByte(if (command.road) 1 else 0)
                writer.writeByte(if (command.on) 1 else 0)
            }
            else -> Failures.noWhenBranchMatched()
        }
    }

    @Throws(ProtoException::class)
    @JvmStatic
    fun readCommand(reader: ProtoReader): Action {
        // The tag is one unsigned byte. Values with no branch throw ProtoException naming the tag.
        val type = reader.readUnsignedByte()
        // Constructor arguments are evaluated left to right, so the reads inside each call happen
        // in wire order. Reordering the arguments in one branch changes which bytes each field
        // gets.
        return when (type) {
            // readSignedLong().toInt() keeps only the low 32 bits, so a value outside the Int
            // range wraps instead of failing.
            1 -> Command1(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            // Six ints and a flag, mirroring the tag 2 writer branch.
            2 -> Command2(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            // Six ints with no flag.
            3 -> Command3(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // Four ints.
            4 -> Command4(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // Tag 5 carries one field fewer than tag 12, and the sixth field is set to 0.
            5 -> Command5(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                0
            )
            // Tag 6 builds Command30 from three ints.
            6 -> Command30(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // Tag 7 lacks the sixth field of tag 9, which is set to -1.
            7 -> Command32(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                -1
            )
            // The fourth value comes from readPackedInts, the reverse of writeSignedInt in the
            // Command48 writer branch.
            8 -> Command48(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readPackedInts()
            )
            // The full Command32 layout with all six fields.
            9 -> Command32(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // An int, then a flag.
            10 -> Command33(
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            11 -> Command34(reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            // All six fields are read. The writer uses this tag for Command5.
            12 -> Command5(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            13 -> Command7(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            14 -> Command8(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            15 -> Command9(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // Six ints and a flag, building Command29.
            16 -> Command29(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            17 -> Command27(reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            // Three ints and a flag, building Command26.
            18 -> Command26(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            // Tag 19 has one boolean where tag 25 has two, and the second is set to false.
            19 -> Command10(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean(),
                false
            )
            20 -> Command11(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            21 -> Command12(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            22 -> Command13(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            23 -> Command14(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // Three ints, then the packed ints for Command15.
            24 -> Command15(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readPackedInts()
            )
            // Both booleans are read, seventh and then eighth.
            25 -> Command10(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean(),
                reader.readBoolean()
            )
            26 -> Command16(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            27 -> Command17(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            28 -> Command18(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            29 -> Command19(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            30 -> Command20(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            31 -> Command21(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            32 -> Command22(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            33 -> Command23(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            34 -> Command24(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // The boolean is read second and the packed ints last, matching the order the tag 35
            // writer uses.
            35 -> Command25(
                reader.readSignedLong().toInt(),
                reader.readBoolean(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readPackedInts()
            )
            36 -> Command31(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            37 -> Command35(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            38 -> Command36(reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            // The locals preserve the wire order of int then string, because the Command37
            // constructor takes the text first.
            39 -> {
                val first = reader.readSignedLong().toInt()
                val text = reader.readString()
                // For example, a body holding 4 and then "ab" yields Command37("ab", 4).
                Command37(text, first)
            }
            40 -> {
                val first = reader.readSignedLong().toInt()
                val text = reader.readString()
                // Here the int and text go to the constructor in wire order.
                Command38(first, text)
            }
            // Raw bytes through readByteArray, the reverse of writeBytes.
            41 -> Command39(
                reader.readSignedLong().toInt(),
                reader.readByteArray()
            )
            42 -> Command40(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // Reads follow the wire order of three ints, text, then an int. The constructor
            // receives the text last.
            43 -> {
                val first = reader.readSignedLong().toInt()
                val second = reader.readSignedLong().toInt()
                val third = reader.readSignedLong().toInt()
                val text = reader.readString()
                val fourth = reader.readSignedLong().toInt()
                // The local named fourth holds the wire's fifth field, the int after the text, and
                // text becomes the last argument.
                Command41(first, second, third, fourth, text)
            }
            44 -> Command42(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // The wire order is an int, the text, then three ints. The constructor receives the
            // text last.
            45 -> {
                val first = reader.readSignedLong().toInt()
                val text = reader.readString()
                val second = reader.readSignedLong().toInt()
                val third = reader.readSignedLong().toInt()
                val fourth = reader.readSignedLong().toInt()
                // second, third and fourth here hold the three ints that follow the text on the
                // wire.
                Command43(first, second, third, fourth, text)
            }
            46 -> Command44(reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            47 -> Command45(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            48 -> {
                val first = reader.readSignedLong().toInt()
                // The count is read with readVarint, not readSignedLong, to pair with writeLength
                // in the writer.
                val count = reader.readVarint().toInt()
                // Counts outside 0..100 are rejected before the list is sized, so a corrupt count
                // cannot force a huge allocation. A varint that wraps negative in toInt is caught
                // by count < 0.
                if (count < 0 || count >= 101) throw ProtoException("too many goals", 0)
                // For example, a count of 0 gives an empty list, 100 is accepted, and 101 or -1
                // throws before this allocation.
                val list = ArrayList<Objective>(count)
                for (index in 0 until count) {
                    // Each entry reads eight values in the writer's order. The second is kept as a
                    // Long to match Objective.second, and the others are narrowed with toInt.
                    list.add(
                        Objective(
                            reader.readSignedLong().toInt(),
                            reader.readSignedLong(),
                            reader.readSignedLong().toInt(),
                            reader.readSignedLong().toInt(),
                            reader.readSignedLong().toInt(),
                            reader.readSignedLong().toInt(),
                            reader.readSignedLong().toInt(),
                            reader.readSignedLong().toInt()
                        )
                    )
                }
                // Building the command only after the loop means a stream that ends partway
                // through the goals fails inside the reads, and no partial command is produced.
                Command46(first, list)
            }
            // The two middle Longs are kept without toInt, matching the tag 49 writer branch.
            49 -> Command47(
                reader.readSignedLong().toInt(),
                reader.readString(),
                reader.readString(),
                reader.readSignedLong(),
                reader.readSignedLong(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readString()
            )
            // Eight ints, then the ninth field as a boolean.
            50 -> Command6(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            // The fourth value stays a Long.
            51 -> Command28(
                reader.readSignedLong().toInt(),
                reader.readBoolean(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong()
            )
            // Tags 52 and up: this build's own (see writeCommand).
            52 -> ClearArea(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // Six ints, the remove flag, then the variant int.
            53 -> SignalRangeAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean(),
                reader.readSignedLong().toInt()
            )
            // Six ints, then the maglev and tube flags.
            54 -> BridgeAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean(),
                reader.readBoolean()
            )
            55 -> RemoveAreaCommand(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            56 -> RoadConvertAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            57 -> FleetRenameAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readString()
            )
            58 -> FleetRefitAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            59 -> FleetServiceAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            60 -> CopyVehicle(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // Tag 95 is matched by value, so its place in this when among tags 60 and 61 has no
            // effect.
            95 -> BuyCraftSpec(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            61 -> RoadVehiclePurchaseAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            62 -> PreferenceAction(reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            // The packed ints are turned into a List for RouteAction's station field.
            63 -> RouteAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readPackedInts().toList()
            )
            64 -> AutoRouteToggleAction(reader.readSignedLong().toInt(), reader.readBoolean())
            // The middle value, the amount, is kept as a Long.
            65 -> LoanAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong(),
                reader.readSignedLong().toInt()
            )
            66 -> LoanRepayAction(reader.readSignedLong().toInt(), reader.readSignedLong())
            67 -> ShareAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            68 -> ShareSellAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            69 -> MaintenanceAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            70 -> PriceAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            // The third value, start, is kept as a Long.
            71 -> ScheduleAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            72 -> TransferAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            73 -> BuyTrainAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readBoolean()
            )
            74 -> FundIndustryKey(reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            75 -> TerrainPaintAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            76 -> MergerAction(reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            77 -> AcceptContract(reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            78 -> ContractCancelAction(reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            79 -> EditorIndustryAction(
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt()
            )
            80 -> Dock(reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            81 -> TunnelAction(reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readBoolean())
            82 -> SaltDepot(reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            83 -> TramAction(reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readSignedLong().toInt())
            // Six ints, then the remove flag.
            84 -> WireCommand(reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readBoolean())
            85 -> SnowWorks(reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readBoolean())
            // Six ints, then the road and on flags in that order.
            86 -> PrioritySetting(reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readSignedLong().toInt(),
                reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readSignedLong().toInt(), reader.readBoolean(), reader.readBoolean())
            else -> throw ProtoException("no such command: $type", 0)
        }
    }
}

// An objective's fields in wire order, under the names writeCommand reads them by.
private val Objective.first: Int get() = kind
/**
 * amount is a Long, which is why writeCommand passes it without toLong.
 */
private val Objective.second: Long get() = amount
private val Objective.third: Int get() = year
private val Objective.fourth: Int get() = company
private val Objective.fifth: Int get() = town
private val Objective.sixth: Int get() = otherTown
private val Objective.seventh: Int get() = industry
/**
 * deadline is the eighth and last value of each goal entry on the wire.
 */
private val Objective.eighth: Int get() = deadline
